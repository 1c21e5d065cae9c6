package com.ixsalia.message;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/** The message hub of the app: each channel hands what is published to its observers (RxJava). */
public class RxMessageHub implements MessageHub {

    @Override
    public Channel openChannel(final String name) {
        final Subject<Object> subject = PublishSubject.create().toSerialized();
        return new Channel() {
            @Override
            public String name() {
                return name;
            }

            @Override
            public void publish(Object message) {
                subject.onNext(message);
            }

            @Override
            public Observable<Object> observe() {
                return subject;
            }
        };
    }
}
