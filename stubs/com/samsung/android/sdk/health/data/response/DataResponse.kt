// A small working stand-in of the Samsung Health Data SDK (not served; there is no Samsung Health
// app here): one page of a read, and the token of the next page (null on the last one).
package com.samsung.android.sdk.health.data.response

class DataResponse<T> internal constructor(val dataList: List<T>, val pageToken: String?)
