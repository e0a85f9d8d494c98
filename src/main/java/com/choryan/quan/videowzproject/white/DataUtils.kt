package com.choryan.quan.videowzproject.white

import android.content.Context
import com.android.white.yxs.XhBean
import com.google.gson.Gson

object DataUtils {
    fun <T> read(context: Context, file: String, type: Class<T>): T =
        context.assets.open(file).reader().use { Gson().fromJson(it, type) }

    /** Reads the data file of [api]; [shuffle] mixes the order before at most [count] items are taken. */
    fun getData(context: Context, api: ApiEnum, count: Int, shuffle: Boolean = false): List<XhBean> {
        val list = read(context, "${api.name}.json", Array<XhBean>::class.java).toList()
        return (if (shuffle) list.shuffled() else list).take(count)
    }
}
