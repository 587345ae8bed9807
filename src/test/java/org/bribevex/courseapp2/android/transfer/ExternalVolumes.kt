package org.bribevex.courseapp2.android.transfer

import android.content.Context
import java.io.File
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowContextImpl
import org.robolectric.util.reflector.Direct
import org.robolectric.util.reflector.ForType
import org.robolectric.util.reflector.Reflector.reflector

/**
 * Device set-up: Robolectric's ContextImpl reports one external volume only; with this shadow the
 * framework's own code lists every volume that ShadowEnvironment.addExternalDir adds, so an SD
 * card can be the second. With [cardUnavailable], the card's slot is listed with a null entry, as
 * the framework lists a volume that is unavailable.
 */
@Implements(className = "android.app.ContextImpl")
class ExternalVolumes : ShadowContextImpl() {
    /**
     * The context this shadow stands in for, injected by Robolectric.
     */
    @RealObject private lateinit var context: Context

    @Implementation
    public override fun getExternalFilesDirs(type: String?): Array<File?> =
        reflector(Framework::class.java, context).getExternalFilesDirs(type).let { if (cardUnavailable) arrayOf(it[0], null) else it }

    companion object {
        @Volatile var cardUnavailable = false
    }

    @ForType(className = "android.app.ContextImpl")
    interface Framework {
        @Direct fun getExternalFilesDirs(type: String?): Array<File?>
    }
}
