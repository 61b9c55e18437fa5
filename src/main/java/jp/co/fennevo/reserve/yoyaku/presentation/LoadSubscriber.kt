/*
 * Asks the notification view model for the count of new badges. A count of 1 or more shows the
 * home screen's just-before section. A count of 0 hides that section, or triggers a just-before
 * load when loadOnEmpty is set. Nothing is updated once the activity is finishing.
 */
package jp.co.fennevo.reserve.yoyaku.presentation

/**
 * 件数を取得して表示を切り替える
 *
 */
class LoadSubscriber(
    private val activity: HomeActivity,
    private val loadOnEmpty: Boolean
) : () -> Unit {

    override fun invoke() {
        activity.notificationViewModel.countNewBadges { results ->
            if (!activity.isFinishing) {
                if (results >= 1) {
                    activity.setJustBeforeVisible(true)
                } else if (loadOnEmpty) {
                    HomeActivity.triggerLoadJustBefore(activity)
                } else {
                    activity.setJustBeforeVisible(false)
                }
            }
        }
    }
}
