/*
 * Reads an icon list bundled in the app's assets as JSON and turns it into IconData objects that
 * hold a name and an icon string. loadIconDataGlobally gets the text through
 * loadJSONFromAssetIcon, parses it with Gson into an Icon wrapper, and copies each item's fields.
 * convertStringToUniCode then turns an icon string into printable text.
 */
package com.ralvotia.waterminder.vo

import com.ralvotia.waterminder.common.util.WMApplication
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import com.google.gson.annotations.SerializedName

import java.io.IOException
import java.io.InputStream
import java.io.Serializable
import java.nio.charset.Charset

class IconData : Serializable {
    @SerializedName("name")
    var name: String? = null
    @SerializedName("icon")
    var icon: String? = null

    companion object {
        private fun loadJSONFromAssetIcon(): String {
            val json: String
            try {
                // Needs WMApplication.getInstance() to be ready, because the assets come from that
                // instance. On IOException the stack trace is printed and the function returns
                // early without any JSON.
                val `is`: InputStream =
                    WMApplication.getInstance().assets.open("settingicon/icon.json")
                val size = `is`.available()
                val buffer = ByteArray(size)
                `is`.read(buffer)
                `is`.close()
                val charset: Charset = Charset.forName("UTF-8")
                json = String(buffer, charset)
            } catch (ex: IOException) {
                ex.printStackTrace()
                return ""
            }
            return json
        }

        // Turns a numeric code such as "0xE900" into the single character it stands for.
        fun convertStringToUniCode(icon: String): String {
            // Integer.decode accepts decimal, hex with 0x or #, and octal with a leading 0. For
            // example, "65" gives 'A'. toChar keeps only the low 16 bits, so code points above
            // U+FFFF do not survive. A non-numeric string throws NumberFormatException.
            val printIcon = String(charArrayOf(Integer.decode(icon).toChar()))
            return printIcon
        }

        fun loadIconDataGlobally(): ArrayList<IconData> {
            val icons = loadJSONFromAssetIcon()
            val iconData = ArrayList<IconData>()
            val itemType = object : TypeToken<Icon>() {}.type
            val myIcons: Icon = Gson().fromJson(icons, itemType)
            // items must be non-null after parsing, or the !! throws.
            for (i in myIcons.items!!.indices) {
                val data = IconData()
                data.name = myIcons.items!![i].name
                data.icon = myIcons.items!![i].icon
                iconData.add(data)
            }
            return iconData
        }
    }
}
