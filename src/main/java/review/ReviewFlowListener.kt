package review

import android.content.Intent
import com.pellezo.lte4g5g.onlymode.MainActivity
import com.google.android.play.core.common.PlayCoreDialogWrapperActivity
import playreview.ReviewException
import playreview.ReviewInfo
import playreview.ReviewManager
import playreview.ReviewResultReceiver
import tasks.OnCompleteListener
import tasks.Task
import tasks.TaskCompletionSource
import tasks.Tasks

/**
 * Callback khi nhận ReviewInfo xong.
 */
class ReviewFlowListener(
    private val manager: ReviewManager,
    private val activity: MainActivity,
) : OnCompleteListener<ReviewInfo> {

    /**
     * When task.o() is false, the exception branch below runs and no review activity is started.
     */
    override fun onComplete(task: Task<ReviewInfo>) {
        if (task.o()) {
            val reviewInfo = task.l()

            // When reviewInfo.b() is true, no activity is launched and the flow task comes from
            // Tasks.e(null).
            val flowTask: Task<Void> = if (reviewInfo.b()) {
                Tasks.e(null)
            } else {
                val completion = TaskCompletionSource<Void>()
                val intent = Intent(activity, PlayCoreDialogWrapperActivity::class.java).apply {
                    putExtra("confirmation_intent", reviewInfo.a())
                    putExtra(
                        "window_flags",
                        activity.window.decorView.windowSystemUiVisibility
                    )
                    putExtra(
                        "result_receiver",
                        ReviewResultReceiver(manager.b, completion),
                    )
                }
                // Started from an Activity context, so no new-task flag is needed.
                activity.startActivity(intent)
                completion.a
            }

            flowTask.b { _ ->
                // không xử lý kết quả của flow
            }
        } else {
            // Throws ClassCastException if the failure is not a ReviewException.
            val exc = task.k() as ReviewException
            val errCode = exc.s.t
            // Chỉ đọc mã lỗi rồi bỏ qua.
        }
    }
}
