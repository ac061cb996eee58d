/*
 * Declares the ExposedFunction types the ad viewer can call. Each is a Kotlin class whose primary
 * constructor lists the services it is built from: an Android Context and device-info data
 * sources, a StorageManager, session, campaign and operative-event repositories, and domain use
 * cases for opening URLs, caching files, privacy updates, diagnostics and OM sessions. Whatever
 * creates these classes must be able to supply each of those constructor types. Thirty-four types
 * are declared, the same number of scoped definitions that SdkServiceModuleTest expects the module
 * to register.
 */
package app.di

import android.content.Context
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.om.AndroidOmInteraction
import com.unity3d.ads.core.domain.om.GetOmData
import com.unity3d.ads.core.domain.om.OmFinishSession
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import com.unity3d.services.core.domain.ISDKDispatchers

// The functions SdkServiceModule exposes to the ad viewer, one per name in each HandleInvocationsFromAdViewer
// scope; each takes what the module passes it.

class AdViewerGetAdContextFunction(getAdPlayerContext: GetAndroidAdPlayerContext) : ExposedFunction
/**
 * Every device type from here down to ScreenWidthFunction takes a Context. The connection type
 * also needs the dynamic device info, and the two screen sizes need the static one.
 */
class DeviceConnectionTypeFunction(deviceInfo: DynamicDeviceInfoDataSource, context: Context) : ExposedFunction
class DeviceVolumeFunction(context: Context) : ExposedFunction
class DeviceMaxVolumeFunction(context: Context) : ExposedFunction
class ScreenHeightFunction(context: Context, deviceInfo: StaticDeviceInfoDataSource) : ExposedFunction
class ScreenWidthFunction(context: Context, deviceInfo: StaticDeviceInfoDataSource) : ExposedFunction
/**
 * Opening a URL takes a Context plus SendDiagnosticEvent, the same use case
 * AdViewerSendDiagnosticEventFunction is built on.
 */
class AdViewerOpenUrlFunction(handleOpenUrl: HandleOpenUrl, context: Context, sendDiagnosticEvent: SendDiagnosticEvent) : ExposedFunction
/**
 * This is the only type here that needs four services: both operative-event types together with
 * the session and campaign repositories.
 */
class AdViewerSendOperativeEventFunction(
    operativeEventRepository: OperativeEventRepository,
    getOperativeEventApi: GetOperativeEventApi,
    sessionRepository: SessionRepository,
    campaignRepository: CampaignRepository,
) : ExposedFunction

/**
 * Of the seven storage types, only the write is also handed the SDK dispatchers; the rest take the
 * StorageManager alone.
 */
class StorageWriteFunction(storageManager: StorageManager, dispatchers: ISDKDispatchers) : ExposedFunction
class StorageReadFunction(storageManager: StorageManager) : ExposedFunction
class StorageDeleteFunction(storageManager: StorageManager) : ExposedFunction
class StorageClearFunction(storageManager: StorageManager) : ExposedFunction
class StorageGetKeysFunction(storageManager: StorageManager) : ExposedFunction
class StorageGetFunction(storageManager: StorageManager) : ExposedFunction
class StorageSetFunction(storageManager: StorageManager) : ExposedFunction

/**
 * The privacy, session-token and banner-impression types below all take a SessionRepository, while
 * campaign-shown and tracking-token take a CampaignRepository.
 */
class AdViewerGetPrivacyFsmFunction(sessionRepository: SessionRepository) : ExposedFunction
class AdViewerSetPrivacyFsmFunction(sessionRepository: SessionRepository) : ExposedFunction
class AdViewerGetPrivacyPayloadFunction(sessionRepository: SessionRepository) : ExposedFunction
class AdViewerSetPrivacyPayloadFunction(sessionRepository: SessionRepository) : ExposedFunction
class AdViewerGetPrivacyAllowedPiiFunction(sessionRepository: SessionRepository) : ExposedFunction
class AdViewerSetPrivacyAllowedPiiFunction(sessionRepository: SessionRepository) : ExposedFunction
class AdViewerGetSessionTokenFunction(sessionRepository: SessionRepository) : ExposedFunction
class AdViewerMarkCampaignShownFunction(campaignRepository: CampaignRepository) : ExposedFunction
class AdViewerRefreshAdDataFunction(refresh: Refresh) : ExposedFunction
class AdViewerUpdateTrackingTokenFunction(campaignRepository: CampaignRepository) : ExposedFunction
class AdViewerSendPrivacyUpdateRequestFunction(sendPrivacyUpdateRequest: SendPrivacyUpdateRequest) : ExposedFunction
class AdViewerSendDiagnosticEventFunction(sendDiagnosticEvent: SendDiagnosticEvent) : ExposedFunction
class AdViewerIncrementBannerImpressionFunction(sessionRepository: SessionRepository) : ExposedFunction
class AdViewerDownloadFunction(cacheFile: CacheFile) : ExposedFunction
class AdViewerIsFileCachedFunction(getIsFileCache: GetIsFileCache) : ExposedFunction

/**
 * Each of the four OM types takes its own OM use case, and only starting a session goes through
 * AndroidOmInteraction.
 */
class AdViewerOmidStartSessionFunction(omInteraction: AndroidOmInteraction) : ExposedFunction
class AdViewerOmidFinishSessionFunction(omFinishSession: OmFinishSession) : ExposedFunction
class AdViewerOmidImpressionFunction(omImpressionOccurred: OmImpressionOccurred) : ExposedFunction
class AdViewerOmidGetDataFunction(getOmData: GetOmData) : ExposedFunction
