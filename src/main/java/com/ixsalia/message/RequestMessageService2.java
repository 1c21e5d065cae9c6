/*
 * Background service that drives message pulling from a signal channel. On creation it opens the
 * "redis message" channel and registers it under that name, so SendMessageTask can signal it after
 * sending. Each signal runs one RedisMessageTask, whose messages are passed to every MessageCenter
 * callback that accepts the type. Each delivered message signals the channel again, so pulling
 * continues while messages keep arriving. onDestroy drops the subscription.
 */
package com.ixsalia.message;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.ixsalia.basic.RootApplication;
import com.ixsalia.entity.TypeStatus;
import com.ixsalia.message.redis.RedisMessageTask;

import java.util.List;

public class RequestMessageService2 extends Service {
    private final io.reactivex.disposables.CompositeDisposable disposables = new io.reactivex.disposables.CompositeDisposable();

    @Override
    public void onCreate() {
        super.onCreate();
        final MessageCenter messageCenter = RootApplication.getInstance().getMessageCenter();
        final MessageHub messageHub = messageCenter.getHub();
        // SendMessageTask looks this channel up by the same name string; a different name would
        // leave sends without a follow-up pull.
        final MessageHub.Channel channel = messageHub.openChannel("redis message");
        messageCenter.registerChannel(channel);
        // 每次频道收到信号即拉取一次消息，处理完后再次发出信号
        disposables.add(channel.observe()
                .subscribe((io.reactivex.functions.Consumer<Object>) message -> {
                    new RedisMessageTask(RequestMessageService2.this, new RedisMessageTask.Callback2() {
                        @Override
                        public boolean onMessage(String requestType, String message) {
                            final List<MessageCenter.MessageCallback> callbacks = messageCenter.getCallbacks();
                            for (MessageCenter.MessageCallback callback : callbacks) {
                                if (callback.accepts(requestType)) {
                                    callback.onMessage(message);
                                }
                            }
                            // The new signal triggers the subscription again and starts another
                            // RedisMessageTask.
                            channel.publish(new Object());
                            return true;
                        }

                        @Override
                        public void onStatus(TypeStatus typeStatus) {

                        }
                    }).execute();
                }));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        // Disposing the subscription stops further signals from starting new tasks; tasks already
        // running are not cancelled here.
        disposables.clear();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returns null, so the service cannot be bound and only runs when started.
        return null;
    }
}
