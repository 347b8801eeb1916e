// Stand-in for the stats SDK's server (the host is not here): it takes each request the SDK sends
// (config, stats, purchase report) and keeps it in memory for the process; it has no config to give
// back, so the config request answers null.
package com.pelririx.android.stats.host

import org.json.JSONObject

object StatsHost {

    /** The requests received, each as its path and body, in the order they came. */
    val received: MutableList<Pair<String, JSONObject>> = java.util.Collections.synchronizedList(ArrayList())

    /** Takes a request; true when the host accepted it. */
    fun post(path: String, body: JSONObject): Boolean {
        received.add(path to body)
        return true
    }

    /** The app's stats config; none here. */
    fun fetchConfig(body: JSONObject): JSONObject? {
        received.add("config" to body)
        return null
    }
}
