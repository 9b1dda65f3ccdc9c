/*
 * Builds trackers and extra fields for reporting offline package download events. track creates a
 * PTracker tagged with a fixed engine type and version, plus optional module and resource values.
 * The start and end helpers then report through that tracker, and each attaches the current
 * environment value read from EnvHolder. getExtraMap builds a similar map that also carries the
 * package type when one is given.
 */
package com.didichuxing.pkg.download.report

import com.didi.crossplatform.track.PTracker
import com.didi.crossplatform.track.model.EngineInfo
import com.didi.crossplatform.track.model.EngineItem
import com.didichuxing.pkg.download.core.EnvHolder

object TrackReporter {
    private val DownloadVersion = "1.2.0"
    private val DownloadType = "Offline"

    /**
     * The package type is added only when it is non-null and non-empty, while the environment
     * value is always present.
     */
    internal fun getExtraMap(pkgType: String?): HashMap<String, Any> {
        val extraMap = HashMap<String, Any>()
        if (!pkgType.isNullOrEmpty()) {
            extraMap["o_pkgtype"] = pkgType
        }
        extraMap["o_xenv"] = EnvHolder.getInstance().getXenv()
        return extraMap
    }

    internal fun track(
        moduleName: String? = null,
        moduleVersion: String? = null,
        resource: String? = null
    ): PTracker {
        val engineInfo = EngineInfo()
        engineInfo.type = DownloadType
        engineInfo.version = DownloadVersion

        // Null or empty values are skipped, so EngineInfo keeps whatever it holds by default for
        // that field.
        moduleName?.let {
            if (it.isNotEmpty()) {
                engineInfo.moduleName = it
            }
        }
        moduleVersion?.let {
            if (it.isNotEmpty()) {
                engineInfo.moduleVersion = it
            }
        }
        resource?.let {
            if (it.isNotEmpty()) {
                engineInfo.resource = it
            }
        }
        return PTracker(engineInfo)
    }

    internal fun trackNoPkgCommonEngineEnd(
        track: PTracker,
        indicator: EngineItem.CommonIndicator,
        success: Boolean,
        errorMsg: String = "",
        errorCode: Int = 0
    ) {
        // Only the environment value is attached here, with no package type, unlike getExtraMap.
        // The error message defaults to empty and the error code defaults to 0.
        val extraMap = HashMap<String, Any?>()
        extraMap["o_xenv"] = EnvHolder.getInstance().getXenv()
        track.trackCommonEngineEnd(
            indicator, success, errorMsg, errorCode, extraMap
        )
    }

    internal fun trackNoPkgCommonEngineStart(
        track: PTracker,
        indicator: EngineItem.CommonIndicator
    ) {
        val extraMap = HashMap<String, Any?>()
        extraMap["o_xenv"] = EnvHolder.getInstance().getXenv()
        track.trackCommonEngineStart(
            indicator, extraMap
        )
    }
}
