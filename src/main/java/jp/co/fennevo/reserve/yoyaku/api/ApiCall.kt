package jp.co.fennevo.reserve.yoyaku.api

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.UnknownHostException
import jp.co.fennevo.reserve.yoyaku.error.AppException
import com.google.gson.JsonParseException
import jp.co.fennevo.reserve.yoyaku.api2.NetworkException
import jp.co.fennevo.reserve.yoyaku.result.Either
import org.json.JSONException

/**
 * API共通層
 */
abstract class ApiCall<Type, Params> {

    /**
     * サーバーから情報を取得する
     * @param params Request
     * @return [Either]
     */
    @Throws(IOException::class, JSONException::class)
    abstract suspend fun execute(params: Params): Either<AppException, Type>

    /**
     * 時OnResultを返す
     * @param onResult (Either<AppException, Type>) -> Unit
     * @param params Params
     * @param preProcess () -> Unit
     */
    fun execute(
        onResult: (Either<AppException, Type>) -> Unit,
        params: Params,
        preProcess: () -> Unit = { }
    ) {
        // preProcess runs directly on the calling thread before any work starts, so it always
        // comes before onResult.
        preProcess.invoke()
        val context = Job()
        CoroutineScope(Dispatchers.Default + context).launch {
            val p = async {
                // Any Exception from execute is turned into a Left by handleError, so onResult gets
                // a value instead of a throw. Errors are not caught.
                try {
                    execute(params)
                } catch (e: Exception) {
                    handleError(e)
                }
            }
            launch(Dispatchers.Main) { onResult(p.await()) }
        }
    }

    /**
     * Http通信時の対応処理
     *
     * 1: インターネット自体異常の場合
     * 2: ネットワーク関連のエラー
     * 3: JsonParseエラーの場合
     * 4: 未分類エラー
     */
    fun handleError(e: Exception): Either<AppException, Type> {
        timber.log.Timber.e(e, "[API Error]")
        // The first matching branch wins, so a later type that is also an IOException maps to
        // NetworkException. This method always returns Left.
        return when (e) {
            // 1
            is IOException, is UnknownHostException -> Either.Left(AppException.NetworkException(e))
            // 2
            is NetworkException -> Either.Left(AppException.NetworkException(e))
            // 3
            is JsonParseException -> Either.Left(AppException.ServerException(e))
            // 4
            else -> Either.Left(AppException.UnknownException(e))
        }
    }
}
