/*
 * Supplies one pager page per hole in the course layout list, each a CourseImageFragment built
 * from that hole's masaImage; BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the visible page.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.course

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import jp.co.fennevo.reserve.yoyaku.core.swagger.models.GcCourseResponse_course
import jp.co.fennevo.reserve.yoyaku.presentation.course2.CourseImageFragment

class CoursePagerAdapter(context: Context, private val courseData: GcCourseResponse_course, fm: FragmentManager) :
    FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return courseData.inout!!.layout!!.size
    }

    override fun getItem(position: Int): Fragment {
        // A null layout entry or a null masaImage throws here.
        return CourseImageFragment.newInstance(courseData.inout!!.layout!!.get(position)!!.masaImage!!)
    }
}
