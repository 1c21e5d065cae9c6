/*
 * Named channels, each accepting published objects and exposing them as an RxJava Observable.
 */
package com.ixsalia.message;

public interface MessageHub {
    Channel openChannel(String name);

    interface Channel {
        String name();

        void publish(Object message);

        io.reactivex.Observable<Object> observe();
    }
}
