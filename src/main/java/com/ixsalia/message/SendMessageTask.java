/*
 * Sends one message off the main thread through MessageSender, then signals the registered "redis
 * message" channel. That signal makes RequestMessageService2 pull incoming messages.
 */
package com.ixsalia.message;

import android.os.AsyncTask;

import com.ixsalia.basic.RootApplication;

public class SendMessageTask extends AsyncTask<String, Void, Void> {
    private MessageSender sender;

    private SendMessageTask(MessageSender sender) {
        this.sender = sender;
    }

    protected static SendMessageTask create(MessageSender sender) {
        return new SendMessageTask(sender);
    }

    @Override
    protected Void doInBackground(String... params) {
        return sendMessage(params);
    }

    protected Void sendMessage(String... params) {
        try {

            // params[1] is the type and params[0] the content, in the order
            // MessageHelper.dispatchSendTask builds them.
            sender.setRequestType(params[1]);
            sender.send(sender.getTarget(), MessageHelper.getDeviceSerial(), MessageHelper.getShopId(), params[0], MessageHelper.getVersion());
            MessageHub.Channel channel = RootApplication.getInstance().getMessageCenter().getChannel("redis message");
            // The channel exists only after RequestMessageService2 has been created; before that,
            // the send happens without a follow-up pull.
            if (null != channel) {
                channel.publish(new Object());
            }
        } catch (com.alibaba.sdk.android.oss.ClientException clientException) {
            clientException.printStackTrace();
        } catch (com.alibaba.sdk.android.oss.ServiceException serviceException) {
            serviceException.printStackTrace();
        }
        return null;
    }

    @Override
    protected void onPostExecute(Void aVoid) {
        super.onPostExecute(aVoid);
    }
}
