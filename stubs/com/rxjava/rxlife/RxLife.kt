/*
 * Stand-in for the RxLife library, which no registry serves: life(owner) subscribes to an
 * Observable and disposes of the subscription when the owner (fragment or activity) is destroyed.
 */
package com.rxjava.rxlife

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.disposables.Disposable

fun <T : Any> Observable<T>.life(owner: LifecycleOwner) = ObservableLife(this, owner)

class ObservableLife<T : Any>(private val upstream: Observable<T>, private val owner: LifecycleOwner) {
    fun subscribe(onNext: (T) -> Unit, onError: (Throwable) -> Unit): Disposable {
        val disposable = upstream.subscribe({ onNext(it) }, { onError(it) })
        owner.lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) disposable.dispose()
            }
        })
        return disposable
    }
}
