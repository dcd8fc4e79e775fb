/*
 * Static helpers that each wrap one platform call: building a MediaSession, nullable casts to two
 * callback types, creating an inspection exception, reading a dialog's back dispatcher, and
 * writing a Configuration's color mode. They share no state, so calls can come in any order.
 */
package androidx.activity

import android.content.Context
import android.content.res.Configuration
import android.media.session.MediaSession
import android.os.Bundle
import android.view.WindowInsetsAnimationControlListener
import android.view.inspector.InspectionCompanion
import android.window.OnBackInvokedCallback
import android.window.OnBackInvokedDispatcher

object ComponentDialogApiModelOutline0 {
    /**
     * JvmStatic lets Java callers reach each helper on the class without going through INSTANCE.
     */
    @JvmStatic
    fun newMediaSession(context: Context?, tag: String, bundle: Bundle?): MediaSession {
        return MediaSession(
            context,
            tag,
            bundle
        )
    }

    @JvmStatic
    fun asWindowInsetsAnimationControlListener(`object`: Any?): WindowInsetsAnimationControlListener? {
        // A null argument passes through as null, but a non-null object of another type throws
        // ClassCastException.
        return `object` as WindowInsetsAnimationControlListener?
    }

    @JvmStatic
    fun newUninitializedPropertyMapException(): InspectionCompanion.UninitializedPropertyMapException {
        return InspectionCompanion.UninitializedPropertyMapException()
    }

    @JvmStatic
    fun asOnBackInvokedCallback(`object`: Any?): OnBackInvokedCallback? {
        return `object` as OnBackInvokedCallback?
    }

    @JvmStatic
    fun getDialogBackInvokedDispatcher(componentDialog: ComponentDialog): OnBackInvokedDispatcher {
        return componentDialog.onBackInvokedDispatcher
    }

    @JvmStatic
    fun setColorMode(configuration: Configuration, colorMode: Int) {
        // The value is stored as given, with no masking of the color mode bit fields.
        configuration.colorMode = colorMode
    }
}
