/*
 * Holds the endpoint URLs, identifiers and credentials for the marketing cloud, push,
 * authentication and recommendation services. Each value is a public static field shared across
 * the process, and callers read it directly because the class has no methods.
 */
package jp.co.fennevo.reserve.yoyaku.config;

public final class ApiConfig {
  /**
   * マーケティングクラウドのアプリID
   */
  public static String marketingCloudAppId = "YOUR_MARKETING_CLOUD_APP_ID";

  /**
   * マーケティングクラウドのアクセストークン
   */
  public static String marketingCloudAccessToken = "YOUR_MARKETING_CLOUD_ACCESS_TOKEN";

  /**
   * This is a plain application identifier with no service prefix, and nothing in this class links
   * it to one of the services around it.
   */
  public static String appId = "yoyakuapp";

  /**
   * マーケティングクラウドのアカウントID
   */
  public static String marketingCloudAccountId = "YOUR_MARKETING_CLOUD_ACCOUNT_ID";

  /**
   * マーケティングクラウドのAPI呼び出しを行うURL
   */
  public static String marketingCloudBaseUrl = "https://marketing-cloud-tenant.example/";

  /**
   * プッシュ通知の送信者ID
   */
  public static String pushSenderId = "YOUR_PUSH_SENDER_ID";

  /**
   * 認証API接続 URL
   */
  public static String authUrl = "https://auth.example/auth/realms/main/protocol/openid-connect/auth";

  /**
   * 認証 クライアントID
   */
  public static String authClientId = "YOUR_AUTH_CLIENT_ID";

    /**
     * おすすめゴルフ場取得API Url
     */
    public static String camRecommendUrl = "https://course-rec.example/rec/recommend";

    /**
     * ゴルフ場／料金プラン特定API
     */
    public static String camSelectUrl = "https://course-rec.example/rec/select";

    /**
     * おすすめ料金プラン取得API
     */
    public static String planRecommendUrl = "https://plan-rec.example/rec/recommend";

    /**
     * 料金プラン特定API
     */
    public static String planSelectUrl = "https://plan-rec.example/rec/select";

}
