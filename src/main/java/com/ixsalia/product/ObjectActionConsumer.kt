/*
 * Adapts a lambda to an RxJava Consumer, passing each accepted value through.
 */
package com.ixsalia.product

import io.reactivex.functions.Consumer

private class ObjectActionConsumer(private val action: (Any) -> Unit) : Consumer<Any> {
    override fun accept(t: Any) {
        action(t)
    }
}
