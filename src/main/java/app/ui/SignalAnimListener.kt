/*
 * Rotates both needle views to the animator's current float value on each frame and writes the
 * same simValue into both strength labels, so SIM 1 and SIM 2 show one reading.
 */
package app.ui

import android.animation.ValueAnimator
import com.pellezo.lte4g5g.onlymode.ui.SignalStrengthFrag

class SignalAnimListener(private val frag:SignalStrengthFrag, private val simValue:Int):
    ValueAnimator.AnimatorUpdateListener{

    // Hàm xử lý khi animation cập nhật giá trị
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val animatedValue = animator.animatedValue as Float
        frag.binding.needleIv.rotation = animatedValue
        frag.binding.strengthTv.text = "Sim1: ${simValue} dBm"

        frag.binding.needleIv2.rotation = animatedValue
        frag.binding.strengthTv2.text = "Sim2: ${simValue} dBm"
    }

}
