/*
 * Reports login lifecycle events to a lazily created TapLoginLogger and mirrors each one to the
 * local info log. Most report methods put a function name, a session id and any extra fields into
 * an insertion-ordered string map. They serialize that map to a JSON string and send it as the
 * single "args" parameter through reportBizLog.
 */
package account.bridge

import account.store.AccountStore
import common.json.TapJson
import common.log.TapLogger
import kotlinx.serialization.encodeToString
import login.log.TapLoginLogger
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

internal object LoginTracker : KoinComponent {
    private const val PLATFORM = "TapLogin"
    private const val VERSION = "4.4.3"

    private val store: AccountStore by inject()
    /**
     * Created from the store on the first report; if the store returns null, events reach only the
     * local info log.
     */
    private val logger: TapLoginLogger? by lazy { store.createLogger(PLATFORM, VERSION) }

    private fun reportBizLog(action: String, params: Map<String, String> = emptyMap()) {
        TapLogger.logInfo("TapLoginLog", "reportBizLog: action=$action, params=$params")
        logger?.log(action, params)
    }

    fun reportAuthorizationCodeSuccess(ctxString: String) {
        reportBizLog(
            action = "authorizationCodeSuccess",
            params = mapOf("ctx" to ctxString)
        )
    }

    fun reportCancel(funcName: String, sessionId: String, params: Map<String, String> = emptyMap()) {
        // Extra params are added after the fixed keys, so a params entry named func_name or
        // session_id replaces them.
        val content = mutableMapOf<String, String>("func_name" to funcName, "session_id" to sessionId)
            .apply { putAll(params) }
        val json = try {
            TapJson.json.encodeToString(content)
        } catch (e: Exception) {
            TapLogger.logError(tag = "TapJson", throwable = e)
            null
        } ?: "json convert error"
        reportBizLog(
            action = "cancel",
            params = mapOf("args" to json)
        )
    }

    fun reportFail(
        funcName: String,
        sessionId: String,
        params: Map<String, String> = emptyMap(),
        errorCode: Int? = null,
        errorMsg: String? = null
    ) {
        val content = mutableMapOf<String, String>("func_name" to funcName, "session_id" to sessionId)
            .apply { putAll(params) }
        // Error fields are added last and override params entries with the same names. For
        // example, funcName "login", sessionId "s1" and errorCode 3 give args
        // {"func_name":"login","session_id":"s1","error_code":"3"}.
        errorCode?.let { content["error_code"] = it.toString() }
        errorMsg?.let { content["error_msg"] = it }
        val json = try {
            TapJson.json.encodeToString(content)
        } catch (e: Exception) {
            TapLogger.logError(tag = "TapJson", throwable = e)
            null
        } ?: "json convert error"
        reportBizLog(
            action = "fail",
            params = mapOf("args" to json)
        )
    }

    fun reportInit() {
        // Carries no session id, only func_name.
        val content = mutableMapOf("func_name" to "init")
        val json = try {
            TapJson.json.encodeToString(content)
        } catch (e: Exception) {
            TapLogger.logError(tag = "TapJson", throwable = e)
            null
        } ?: "json convert error"
        reportBizLog(
            action = "init",
            params = mapOf("args" to json)
        )
    }

    fun reportStart(funcName: String, sessionId: String) {
        val content = mutableMapOf("func_name" to funcName, "session_id" to sessionId)
        val json = try {
            TapJson.json.encodeToString(content)
        } catch (e: Exception) {
            TapLogger.logError(tag = "TapJson", throwable = e)
            null
        } ?: "json convert error"
        reportBizLog(
            action = "start",
            params = mapOf("args" to json)
        )
    }

    fun reportSuccess(funcName: String, sessionId: String, params: Map<String, String> = emptyMap()) {
        val content = mutableMapOf<String, String>("func_name" to funcName, "session_id" to sessionId)
            .apply { putAll(params) }
        val json = try {
            TapJson.json.encodeToString(content)
        } catch (e: Exception) {
            TapLogger.logError(tag = "TapJson", throwable = e)
            null
        } ?: "json convert error"
        reportBizLog(
            action = "success",
            params = mapOf("args" to json)
        )
    }
}
