package review

import com.pellezo.lte4g5g.onlymode.MainActivity
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewException
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager

/**
 * Callback khi nhận ReviewInfo xong.
 */
class ReviewFlowListener(
    private val manager: ReviewManager,
    private val activity: MainActivity,
) : OnCompleteListener<ReviewInfo> {

    /**
     * When the task failed, the exception branch below runs and no review activity is started.
     */
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.isSuccessful) {
            val reviewInfo = task.result

            // The library starts its review dialog activity, or completes at once when it has
            // nothing to show.
            val flowTask: Task<Void> = manager.launchReviewFlow(activity, reviewInfo)

            flowTask.addOnCompleteListener { _ ->
                // không xử lý kết quả của flow
            }
        } else {
            // Throws ClassCastException if the failure is not a ReviewException.
            val exc = task.exception as ReviewException
            val errCode = exc.errorCode
            // Chỉ đọc mã lỗi rồi bỏ qua.
        }
    }
}
