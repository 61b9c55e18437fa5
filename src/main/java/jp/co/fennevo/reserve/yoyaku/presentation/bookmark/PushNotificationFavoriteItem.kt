/*
 * Holds one course row for the push settings list: its id, display name and mutable receive flag.
 * Equality and hash code cover all three fields, so two rows differing only in isReceive count as
 * different content. The hash code adds 1 for true and 0 for false after the two string hashes.
 */
package jp.co.fennevo.reserve.yoyaku.presentation.bookmark

import androidx.databinding.BaseObservable

/**
 * プッシュ通知設定画面のリスト用データクラス型データモデル
 */
class PushNotificationFavoriteItem(
    val courseId: String,
    val courseName: String = "",
    var isReceive: Boolean,
) : BaseObservable() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PushNotificationFavoriteItem) return false
        if (courseId != other.courseId) return false
        if (courseName != other.courseName) return false
        if (isReceive != other.isReceive) return false
        return true
    }

    override fun hashCode(): Int {
        var result = courseId.hashCode()
        result = 31 * result + courseName.hashCode()
        result = 31 * result + if (isReceive) 1 else 0
        return result
    }

    override fun toString(): String {
        return "PushNotificationFavoriteItem(courseId=$courseId, courseName=$courseName, isReceive=$isReceive)"
    }
}
