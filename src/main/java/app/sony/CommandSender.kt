package app.sony

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import okhttp3.Call
import okhttp3.Credentials
import okhttp3.MediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONObject
import java.io.IOException

/**
 * The Sony TV client: pairs with the TV's PIN over its accessControl service, keeps the auth cookie
 * the TV sets, sends IRCC key codes and reads the app list (appControl). Listeners run on the main
 * thread.
 */
object CommandSender {

    /** "http://<ip>/sony/", set by [connect]. */
    @JvmField
    var baseUrl: String = ""

    /** The Set-Cookie value the TV answered the pairing with (stored by ResponseTask). */
    @JvmField
    @Volatile
    var cookie: String? = null

    private val client = OkHttpClient()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val json = MediaType.parse("application/json; charset=utf-8")
    private val xml = MediaType.parse("text/xml; charset=utf-8")

    interface Callback {
        fun onFinished() {}
        fun onJsonError() {}
        fun onResponseHandled() {}
    }

    interface ConnectionListener {
        fun onConnectError()
        fun onConnectFailure()
        fun onConnectDismissed()
    }

    interface DeviceListener

    interface Listener

    /** The auth cookie ("auth=..."), or null before pairing. */
    @JvmStatic
    fun getSessionToken(): String? = cookie?.substringBefore(';')

    /**
     * Registers with the TV at ip. Without a PIN the TV refuses and shows one (onConnectFailure);
     * with the right PIN as basic auth it accepts and sets the cookie (onConnectDismissed); a wrong
     * PIN is refused again. An unreachable TV gives onConnectError.
     */
    fun connect(context: Context?, pin: String?, ip: String, listener: ConnectionListener) {
        baseUrl = "http://$ip/sony/"
        val device = JSONObject().put("clientid", Build.MODEL + ":" + context?.let {
            Settings.Secure.getString(it.contentResolver, Settings.Secure.ANDROID_ID)
        }).put("nickname", Build.MODEL).put("level", "private")
        val wakeOnLan = JSONArray().put(JSONObject().put("value", "yes").put("function", "WOL"))
        val request = Request.Builder().url(baseUrl + "accessControl")
            .post(RequestBody.create(json, call("actRegister", 8, JSONArray().put(device).put(wakeOnLan))))
        if (pin != null) {
            request.header("Authorization", Credentials.basic("", pin))
        }
        client.newCall(request.build()).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { listener.onConnectError() }
            }

            override fun onResponse(call: Call, response: Response) {
                ResponseTask(this@CommandSender, response, object : Callback {
                    override fun onJsonError() {
                        mainHandler.post { listener.onConnectFailure() }
                    }

                    override fun onResponseHandled() {
                        mainHandler.post { listener.onConnectDismissed() }
                    }
                }).run()
            }
        })
    }

    /** Sends one IRCC code (base64, as the keys give it) to the TV with the auth cookie. */
    fun send(code: String, callback: Callback) {
        val soap = "<?xml version=\"1.0\"?><s:Envelope xmlns:s=\"http://schemas.xmlsoap.org/soap/envelope/\"" +
            " s:encodingStyle=\"http://schemas.xmlsoap.org/soap/encoding/\"><s:Body>" +
            "<u:X_SendIRCC xmlns:u=\"urn:schemas-sony-com:service:IRCC:1\"><IRCCCode>$code</IRCCCode>" +
            "</u:X_SendIRCC></s:Body></s:Envelope>"
        val request = authorized(baseUrl + "IRCC")
            .header("SOAPACTION", "\"urn:schemas-sony-com:service:IRCC:1#X_SendIRCC\"")
            .post(RequestBody.create(xml, soap)).build()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post(CallbackRunnable(callback))
            }

            override fun onResponse(call: Call, response: Response) {
                ResponseTask(this@CommandSender, response, callback).run()
            }
        })
    }

    /** Reads the TV's app list; onFinished alone when there is none to give. */
    @JvmStatic
    fun fetchApps(callback: AppsCallback) {
        val request = authorized(baseUrl + "appControl")
            .post(RequestBody.create(json, call("getApplicationList", 60, JSONArray()))).build()
        client.newCall(request).enqueue(object : okhttp3.Callback {
            override fun onFailure(call: Call, e: IOException) {
                mainHandler.post { callback.onFinished() }
            }

            override fun onResponse(call: Call, response: Response) {
                val apps = ArrayList<SonyAppInfo>()
                try {
                    val list = JSONObject(response.body()!!.string()).getJSONArray("result").getJSONArray(0)
                    for (i in 0 until list.length()) {
                        val item = list.getJSONObject(i)
                        apps.add(SonyAppInfo().apply {
                            appId = item.optString("uri")
                            appName = item.optString("title")
                            iconUrl = item.optString("icon")
                        })
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                } finally {
                    response.close()
                }
                mainHandler.post { if (apps.isEmpty()) callback.onFinished() else callback.onAppsFetched(apps) }
            }
        })
    }

    private fun call(method: String, id: Int, params: JSONArray): String =
        JSONObject().put("method", method).put("id", id).put("params", params).put("version", "1.0").toString()

    private fun authorized(url: String): Request.Builder {
        val builder = Request.Builder().url(url)
        getSessionToken()?.let { builder.header("Cookie", it) }
        return builder
    }
}
