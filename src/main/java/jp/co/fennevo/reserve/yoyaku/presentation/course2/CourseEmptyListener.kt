/*
 * Callback reporting that the loaded course data holds no courses.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course2

/*
* データ無し通知
*/
interface CourseEmptyListener {
    fun onEmpty()
}
