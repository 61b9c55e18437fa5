package jp.co.fennevo.reserve.yoyaku.error

/**
 * 例外情報
 * @param detail エラーのより詳細な説明。
 * @param code エラーコード。
 * @param source 元ソースエラー
 */
sealed class AppException(val detail: String? = null, val code: String? = null, val source: Throwable? = null) :
    Throwable() {

    /**
     * 基底となる例外
     */
    abstract class BaseException : AppException()

    /**
     * Http通信の異常
     */
    class HttpException(source: Throwable? = null) : AppException(source = source)

    /**
     * ネットワーク接続時の異常
     */
    class NetworkException(source: Throwable? = null) : AppException(source = source)

    /**
     * サーバーエラー
     */
    class ServerException(source: Throwable?) : AppException(source = source)

    /**
     * 上記に属さない例外
     */
    class UnknownException(source: Throwable?) : AppException(source = source)
}
