// Stand-in for the base library com.mtjsoft.www.kotlinmvputils, which no reachable registry serves.
package com.mtjsoft.www.kotlinmvputils.imp

/** The answer of a server call: onSuccess for a good answer, onError for a refusal. */
interface AndCallBackImp<T> {
    fun onSuccess(data: T)
    fun onError(data: T)
}
