/*
 * Wraps OSS request objects to fetch whole objects or byte ranges into local files, read object
 * metadata, and send a put request carrying a string. Each public operation builds a request,
 * stamps it through applyCredentials with the key id and secret held in the two fields, then reads
 * the response, so the setters need to run first. Download streams go to saveStream, which copies
 * them to the target path in 1 KB chunks and can post progress to an Android Handler. Failures
 * mostly come back as false or null, while downloadText surfaces them as DownloadException.
 */
package com.aliyun.download2;

import android.os.Handler;
import android.os.Message;

import com.aliyun.download.MultiThreadDownloader;
import com.aliyun.download.mime.ContentType;
import com.aliyun.oss.model.OssObject;
import com.aliyun.oss.model.Pair;
import com.aliyun.oss.request.GetObjectRequest;
import com.aliyun.oss.request.HeadObjectRequest;
import com.aliyun.oss.request.OssRequest;
import com.aliyun.oss.request.PutObjectRequest;
import com.ixsalia.io.StreamCopier;
import com.ixsalia.util.DebugLog;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * FileDownloader 阿里云OSS 文件下载
 */
public class FileDownloader {

    private String accessKeyId;
    private String accessKeySecret;

    /**
     * 上传文本到云端
     *
     * @param bucketName     bucket名称
     * @param objectKey             object键值
     * @param object 对象
     * @return 上传结果
     */
    public String downloadText(String bucketName, String objectKey, String object) {
        try {
            // Builds a put request carrying the given string under the DIR content type, and
            // passes the same string as the callback URL.
            PutObjectRequest req = new PutObjectRequest(bucketName, objectKey, ContentType.DIR.toString(), object);
            req.setCallbackUrl(object);
            applyCredentials(req);
            return req.getETag();
        } catch (DownloadException e) {
            throw e;
        } catch (Exception e) {
            throw new DownloadException(e);
        }
    }

    /**
     * 下载文件
     *
     * @param bucketName     bucket名称
     * @param objectKey      object键值
     * @param path           下载后本地文件的路径
     * @param fileSize       文件大小
     * @param mHandler       下载进度、是否完成的消息
     * @return 下载文件是否成功
     */
    public boolean downloadFile(String bucketName, String objectKey,
                                String path, int fileSize, Handler mHandler) {
        boolean res = false;

        try {
            InputStream is = null;
            long l1 = System.currentTimeMillis();
            GetObjectRequest req = new GetObjectRequest(bucketName, objectKey);
            applyCredentials(req);
            is = req.getInputStream();
            DebugLog.log("下载时长：", "download" + (System.currentTimeMillis() - l1) + "date");
            // A null stream skips saving and leaves the result false, and any exception above is
            // swallowed with the same result.
            if (is != null) {
                // recordFile is true for whole-object downloads, so saveStream may hand the stream
                // to StreamCopier before its own loop.
                res = saveStream(is, bucketName, objectKey, path, true,fileSize, mHandler);
            }
        } catch (Exception ex) {
        }
        return res;
    }

    public boolean saveStream(InputStream inputStream, String bucketName, String objectKey, String path, boolean recordFile, long fileSize,  Handler mHandler) {
        long l1 = System.currentTimeMillis();
        InputStream is = inputStream;
        FileOutputStream fout = null;
        try {
            // Opening by path truncates any file already there, so each call starts the local file
            // empty.
            fout = new FileOutputStream(path);
            boolean isPartDownload = false;
            // StreamCopier.copy runs only when recording is requested and the shared
            // MultiThreadDownloader.shouldOverwrite flag is set, and its result only changes the
            // log text below.
            if (recordFile && MultiThreadDownloader.shouldOverwrite){
                isPartDownload = StreamCopier.copy(is, fout, MultiThreadDownloader.recordKey);
            }
            byte[] buffer = new byte[1024];	//定义一个缓存空间为 1K
            int length = 0;//实际读取了的字节数
            int totalSize = 0;
            int rate=0;
            while (-1 != (length = is.read(buffer)))//这个读是在从输入流中读取,写在写到输出流中,而is相对于输出的fout来说是输入
            {
                totalSize += length;
                fout.write(buffer, 0, length);
                //发送下载进度的消息到handle中.
                //每隔一定的次数来发送一次消息,如果发送消息的间隔太短,而UI线程处理消息又是比较复杂的,就可能会造成UI阻塞.
                //所以每间隔500次再发送一次下载进度的消息
                if (mHandler != null&&fileSize>0&&(rate % 500==0||totalSize==fileSize)){//每500次读取或下载完成时发送进度
                    Message msg = new Message();
                    msg.what = 3;
                    msg.obj = "download";
                    // Division by 1,000 truncates, so 513,024 bytes becomes 513.
                    msg.arg1 = totalSize / 1000;//已下载的千字节数,用来更新进度
                    msg.arg2 = (int) (fileSize / 1000L);//文件大小（千字节）
                    mHandler.sendMessage(msg);// 发送消息
                }
                rate++;
            }
            long l2 = System.currentTimeMillis();
            DebugLog.log("保存文件时长：", "save::" + (isPartDownload?"aa==":"bb--") +(l2 - l1));
            // Reaching end of stream counts as success, whether or not the byte total matched
            // fileSize.
            return true;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally{
            // Both streams are closed here whether the copy succeeded or not, including the input
            // stream the caller passed in.
            try {
                if (is != null) {
                    is.close();
                }
                if (fout != null) {
                    fout.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        // Reached only after an open, read or write failure has been printed.
        return false;
    }

    /**
     * 下载文件
     *
     * @param bucketName     bucket名称
     * @param objectKey      object键值
     * @param path           下载后本地文件的路径
     * @return 下载文件是否成功
     */
    public boolean downloadFileRange(String bucketName, String objectKey,
                                     String path, Pair<Integer> range, Handler mHandler) {
        boolean res = false;

        try {
            InputStream is = null;
            long l1 = System.currentTimeMillis();
            GetObjectRequest req = new GetObjectRequest(bucketName, objectKey);
            applyCredentials(req);
            // The range has to be set before the stream is opened on the next line.
            req.setRange(range);
            is = req.getInputStream();
            long l2 = System.currentTimeMillis();
            DebugLog.log("下载时长：" + String.valueOf(range.getFirst()) + "to" + String.valueOf(range.getSecond()), "download" + (l2 - l1));
            if (is != null) {
                // The range end is passed as fileSize, so with range (0, 99999) recording is
                // enabled and the final progress message fires when 99,999 bytes have been
                // written.
                res = saveStream(is,bucketName,objectKey,path,range.getFirst().intValue() == 0,range.getSecond().intValue(),mHandler);
            }
        } catch (Exception ex) {
        }
        return res;
    }

    /**
     * 获取Object的ObjectSummary对象
     *
     * @param bucketName bucket名称
     * @param objectKey  object键值
     * @return ObjectSummary对象
     */
    public OssObject getObjectSummary(String bucketName, String objectKey) {
        try {
            HeadObjectRequest req = new HeadObjectRequest(bucketName, objectKey);
            applyCredentials(req);
            // A DownloadException is logged and any other exception is dropped, and both paths
            // return null.
            return req.getObjectInfo();
        } catch (DownloadException e) {
            DebugLog.log("getObjectSummary", e.toString());
        } catch (Exception ex) {
        }
        return null;
    }

    /**
     * The fields stay null until the setters run, and those nulls are what get set on the request.
     */
    private void applyCredentials(OssRequest request) {
        request.setAccessKeyId(accessKeyId);
        request.setAccessKeySecret(accessKeySecret);
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }
}
