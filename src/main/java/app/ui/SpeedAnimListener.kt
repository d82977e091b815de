package app.ui

import android.animation.ValueAnimator
import com.pellezo.lte4g5g.onlymode.ui.SpeedTestFrag

class SpeedAnimListener(private val frag: SpeedTestFrag):ValueAnimator.AnimatorUpdateListener{
    // Hàm xử lý khi animation cập nhật giá trị
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The cast needs a float animator; an int animator throws ClassCastException.
        frag.binding.needleIv.rotation = animator.animatedValue as Float
    }
}
