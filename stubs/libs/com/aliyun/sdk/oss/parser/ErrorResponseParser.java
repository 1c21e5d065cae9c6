/* Stand-in for the Aliyun OSS SDK's support classes (not served by the registry): only the members the project's OSS client calls, doing the real work. */
package com.aliyun.sdk.oss.parser;

import android.util.Xml;

import com.aliyun.sdk.oss.model.ErrorResponse;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;
import java.io.InputStream;

/** Reads an OSS error reply (XML). */
public class ErrorResponseParser {

    public ErrorResponse parse(InputStream input) throws XmlPullParserException, IOException {
        ErrorResponse error = new ErrorResponse();
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(input, "UTF-8");
        String tag = null;
        for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
            if (event == XmlPullParser.START_TAG) {
                tag = parser.getName();
            } else if (event == XmlPullParser.END_TAG) {
                tag = null;
            } else if (event == XmlPullParser.TEXT && tag != null) {
                String text = parser.getText();
                if ("Code".equals(tag)) {
                    error.code = text;
                } else if ("Message".equals(tag)) {
                    error.message = text;
                } else if ("RequestId".equals(tag)) {
                    error.requestId = text;
                } else if ("HostId".equals(tag)) {
                    error.hostId = text;
                }
            }
        }
        input.close();
        return error;
    }
}
