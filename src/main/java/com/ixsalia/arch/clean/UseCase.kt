package com.ixsalia.arch.clean

import io.reactivex.Observable

/**
 * A use case: runs on a request and answers with a response. Calling it gives the answer as an
 * Observable; by default that runs execute, a use case with its own stream overrides createRx.
 */
abstract class UseCase<Q : UseCase.RequestValues, P : UseCase.ResponseValues> {

    @Throws(Exception::class)
    protected abstract fun execute(requestValues: Q): P

    open fun createRx(requestValues: Q): Observable<P> = Observable.fromCallable { execute(requestValues) }

    operator fun invoke(requestValues: Q): Observable<P> = createRx(requestValues)

    interface RequestValues

    interface ResponseValues
}
