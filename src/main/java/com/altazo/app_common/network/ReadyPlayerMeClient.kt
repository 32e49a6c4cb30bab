/*
 * Runs HTTP calls against the render host in fullSchemeHost through one shared OkHttpClient and
 * turns the replies into JSON strings. A caller fills a Request.Builder, optionally using
 * jsonHeader and a Map body from toRequestBody. The caller passes that builder to executeCall,
 * then hands the Response to logResponseAndLoadJson, which closes it. requestAvatarRender runs
 * requestAvatarRenderBlock on dispatcher and passes this client to it.
 */
package com.altazo.app_common.network

import android.app.Application
import com.altazo.common.api.TypedApiResult
import com.altazo.common.compose.datamodel.network.interfaces.IAltazoClient
import com.altazo.sdk.Altazo
import com.altazo.sdk.helpers.LogCat
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import okio.GzipSource
import okio.buffer
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ReadyPlayerMeClient @Inject constructor(override val altazo: Altazo, val application: Application): IAltazoClient {

    /**
     * A read may wait up to 60 seconds, and the whole call is cut off after 120 seconds.
     */
    val client = OkHttpClient.Builder()
        .readTimeout(60, TimeUnit.SECONDS)
        .callTimeout(120, TimeUnit.SECONDS)
        .build()

    val scheme = "https"
    val host = "render.readyplayer.me"

    val fullSchemeHost = "$scheme://$host"
    val successStatusCodes = 200..299

    suspend fun executeCall(
        requestBuilder: Request.Builder,
    ): okhttp3.Response {

        val request = requestBuilder.build()
        LogCat.d(TAG, "Request: ${request}\nBody: ${bodyToString(request.body)}")
        // Any exception from execute is caught and replaced by a synthetic response with code 0
        // and an empty body, so callers always receive a Response. Code 0 then falls outside
        // 200..299, so the warning below is logged.
        val response = kotlin.runCatching { client.newCall(request).execute() }
            .getOrElse {
                LogCat.e(TAG, "ERROR", it)
                okhttp3.Response.Builder().code(0).message("Bad call").request(request)
                    .protocol(okhttp3.Protocol.HTTP_1_1).body("".toResponseBody()).build()
            }
        if (!successStatusCodes.contains(response.code)) {
            LogCat.w(TAG, "Response code was not in valid range: ${response.code}")
        }
        return response
    }

    /**
     * A null body gives an empty string, and any failure while writing gives the placeholder text.
     */
    private fun bodyToString(request: RequestBody?): String {
        return kotlin.runCatching {
            val buffer = Buffer()
            request?.writeTo(buffer)
            return buffer.readUtf8()
        }.getOrDefault("bodyToString did not work")
    }

    private fun bodyToString(response: ResponseBody?): String {

        return kotlin.runCatching {
            val contentType = response?.contentType()
            val retValue = if(contentType?.equals("gzip") == true) {
                GzipSource(response!!.source()).buffer().readUtf8()
            } else response?.string()
            LogCat.i(TAG, "$contentType - $retValue")
            return retValue ?: ""
        }.getOrDefault("bodyToString did not work")
    }

    fun logResponseAndLoadJson(response: Response): String {
        return response.use {
            if (!it.isSuccessful) {
                val bodyString = bodyToString(it.body)
                it.close()
                LogCat.d(TAG, "Failed Request: ${it.code} - $bodyString")
                // A failure body is returned only when it starts like a JSON object or array; for
                // example, an HTML error page gives "{}".
                if (bodyString.startsWith("{") || bodyString.startsWith("[")) bodyString else "{}"
            } else {
                val json = it.body?.string() ?: "{}"
                it.close()
                LogCat.d(TAG, "Successful Request: ${it.code} - $json")
                json
            }
        }
    }

    fun okhttp3.Request.Builder.jsonHeader() = this.addHeader(
        "Content-Type",
        "application/json"
    )

    data class RPMAvatarRenderResponse(
        val renders: List<String>? = null
    )

    suspend fun requestAvatarRender(avatarModelUrl: String): TypedApiResult<RPMAvatarRenderResponse> {
        return withContext(dispatcher) {
            requestAvatarRenderBlock(avatarModelUrl, this@ReadyPlayerMeClient)
        }

    }

    fun <K,V> Map<K, V>.toRequestBody(): RequestBody {
        return gson.toJson(this).toRequestBody()
    }



    companion object {
        val TAG: String = ReadyPlayerMeClient::class.java.simpleName
    }
}
