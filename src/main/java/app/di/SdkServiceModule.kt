/*
 * Registers the SDK's whole object graph into a Koin Module: dispatchers, coroutine scopes and a
 * job, DataStore files and their migrations, data sources, managers, repositories, use cases,
 * gateway request builders, init tasks, store helpers and the functions the ad viewer may call.
 * Platform-facing objects such as the context, dispatchers, stores and JSON storage come from one
 * KoinModule helper, and the rest are built with new(::Ctor), which asks Koin for every
 * constructor parameter. Most entries are single, so one instance is built lazily on its first
 * request and then shared, while factory entries run their lambda again on every request.
 * StringQualifier names separate entries that share a type, and bind or binds make an entry
 * reachable through extra types as well. Declaration order here does not set construction order,
 * because Koin resolves dependencies only when an object is first asked for.
 */
package app.di

import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.lifecycle.k_2
import androidx.webkit.WebViewClientCompat
import com.unity3d.ads.adplayer.AdPlayerScope
import com.unity3d.ads.adplayer.AndroidWebViewClient
import com.unity3d.ads.adplayer.ExposedFunction
import com.unity3d.ads.adplayer.GetAdAssetLoader
import com.unity3d.ads.adplayer.GetWebViewCacheAssetLoader
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.configuration.GameServerIdReader
import com.unity3d.ads.core.configuration.MetadataReader
import com.unity3d.ads.core.data.datasource.AnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidAnalyticsDataSource
import com.unity3d.ads.core.data.datasource.AndroidDeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.AndroidDynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.AndroidLegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.AndroidLifecycleDataSource
import com.unity3d.ads.core.data.datasource.AndroidLocalCacheDataSource
import com.unity3d.ads.core.data.datasource.AndroidMediationDataSource
import com.unity3d.ads.core.data.datasource.AndroidPrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.AndroidRemoteCacheDataSource
import com.unity3d.ads.core.data.datasource.AndroidStaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.ads.core.data.datasource.CacheDataSource
import com.unity3d.ads.core.data.datasource.DeveloperConsentDataSource
import com.unity3d.ads.core.data.datasource.DynamicDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.FetchGLInfoDataMigration
import com.unity3d.ads.core.data.datasource.LegacyUserConsentDataSource
import com.unity3d.ads.core.data.datasource.LifecycleDataSource
import com.unity3d.ads.core.data.datasource.MediationDataSource
import com.unity3d.ads.core.data.datasource.PrivacyDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.StaticDeviceInfoDataSource
import com.unity3d.ads.core.data.datasource.UniversalRequestDataSource
import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.manager.AndroidOmidManager
import com.unity3d.ads.core.data.manager.AndroidSDKPropertiesManager
import com.unity3d.ads.core.data.manager.AndroidStorageManager
import com.unity3d.ads.core.data.manager.OmidManager
import com.unity3d.ads.core.data.manager.SDKPropertiesManager
import com.unity3d.ads.core.data.manager.StorageManager
import com.unity3d.ads.core.data.manager.TransactionEventManager
import com.unity3d.ads.core.data.repository.AdRepository
import com.unity3d.ads.core.data.repository.AndroidAdRepository
import com.unity3d.ads.core.data.repository.AndroidCacheRepository
import com.unity3d.ads.core.data.repository.AndroidCampaignRepository
import com.unity3d.ads.core.data.repository.AndroidDeveloperConsentRepository
import com.unity3d.ads.core.data.repository.AndroidDeviceInfoRepository
import com.unity3d.ads.core.data.repository.AndroidDiagnosticEventRepository
import com.unity3d.ads.core.data.repository.AndroidLegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.AndroidMediationRepository
import com.unity3d.ads.core.data.repository.AndroidOpenMeasurementRepository
import com.unity3d.ads.core.data.repository.AndroidSessionRepository
import com.unity3d.ads.core.data.repository.AndroidTransactionEventRepository
import com.unity3d.ads.core.data.repository.CacheRepository
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeveloperConsentRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.OpenMeasurementRepository
import com.unity3d.ads.core.data.repository.OperativeEventRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.data.repository.TransactionEventRepository
import com.unity3d.ads.core.domain.AndroidBoldExperimentHandler
import com.unity3d.ads.core.domain.AndroidExecuteAdViewerRequest
import com.unity3d.ads.core.domain.AndroidGenerateByteStringId
import com.unity3d.ads.core.domain.AndroidGetWebViewContainerUseCase
import com.unity3d.ads.core.domain.AndroidHandleOpenUrl
import com.unity3d.ads.core.domain.AndroidLoad
import com.unity3d.ads.core.domain.AndroidRefresh
import com.unity3d.ads.core.domain.AndroidSendDiagnosticEvent
import com.unity3d.ads.core.domain.AndroidSendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.AndroidShow
import com.unity3d.ads.core.domain.AwaitInitialization
import com.unity3d.ads.core.domain.BoldExperimentHandler
import com.unity3d.ads.core.domain.CacheFile
import com.unity3d.ads.core.domain.ClearCache
import com.unity3d.ads.core.domain.CommonAwaitInitialization
import com.unity3d.ads.core.domain.CommonCacheFile
import com.unity3d.ads.core.domain.CommonClearCache
import com.unity3d.ads.core.domain.CommonGetAdObject
import com.unity3d.ads.core.domain.CommonGetHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonGetInitializationState
import com.unity3d.ads.core.domain.CommonGetIsFileCache
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import com.unity3d.ads.core.domain.CommonSetInitializationState
import com.unity3d.ads.core.domain.ExecuteAdViewerRequest
import com.unity3d.ads.core.domain.GetAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAdObject
import com.unity3d.ads.core.domain.GetAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAdRequest
import com.unity3d.ads.core.domain.GetAdRequestPolicy
import com.unity3d.ads.core.domain.GetAndroidAdDataRefreshRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetAndroidAdRequest
import com.unity3d.ads.core.domain.GetAndroidClientInfo
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import com.unity3d.ads.core.domain.GetAndroidOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetAndroidSharedDataTimestamps
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetAsyncHeaderBiddingToken
import com.unity3d.ads.core.domain.GetByteStringId
import com.unity3d.ads.core.domain.GetCachedAsset
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetCommonWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetHeaderBiddingToken
import com.unity3d.ads.core.domain.GetInitRequestPolicy
import com.unity3d.ads.core.domain.GetInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetInitializationRequest
import com.unity3d.ads.core.domain.GetInitializationState
import com.unity3d.ads.core.domain.GetIsFileCache
import com.unity3d.ads.core.domain.GetLatestWebViewConfiguration
import com.unity3d.ads.core.domain.GetLimitedSessionToken
import com.unity3d.ads.core.domain.GetOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetOperativeEventRequestPolicy
import com.unity3d.ads.core.domain.GetOtherRequestPolicy
import com.unity3d.ads.core.domain.GetPrivacyUpdateRequest
import com.unity3d.ads.core.domain.GetRequestPolicy
import com.unity3d.ads.core.domain.GetSharedDataTimestamps
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import com.unity3d.ads.core.domain.GetWebViewBridgeUseCase
import com.unity3d.ads.core.domain.GetWebViewContainerUseCase
import com.unity3d.ads.core.domain.HandleAndroidGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleAndroidGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleGatewayAdResponse
import com.unity3d.ads.core.domain.HandleGatewayAndroidAdResponse
import com.unity3d.ads.core.domain.HandleGatewayInitializationResponse
import com.unity3d.ads.core.domain.HandleGatewayUniversalResponse
import com.unity3d.ads.core.domain.HandleInvocationsFromAdViewer
import com.unity3d.ads.core.domain.HandleOpenUrl
import com.unity3d.ads.core.domain.InitializeAndroidBoldSDK
import com.unity3d.ads.core.domain.InitializeBoldSDK
import com.unity3d.ads.core.domain.LegacyLoadUseCase
import com.unity3d.ads.core.domain.LegacyShowUseCase
import com.unity3d.ads.core.domain.Load
import com.unity3d.ads.core.domain.Refresh
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.ads.core.domain.SendPrivacyUpdateRequest
import com.unity3d.ads.core.domain.SendWebViewClientErrorDiagnostics
import com.unity3d.ads.core.domain.SetInitializationState
import com.unity3d.ads.core.domain.Show
import com.unity3d.ads.core.domain.TriggerAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializationCompletedRequest
import com.unity3d.ads.core.domain.TriggerInitializeListener
import com.unity3d.ads.core.domain.events.DiagnosticEventObserver
import com.unity3d.ads.core.domain.events.EventObservers
import com.unity3d.ads.core.domain.events.GetAndroidTransactionData
import com.unity3d.ads.core.domain.events.GetCommonTransactionRequest
import com.unity3d.ads.core.domain.events.GetDiagnosticEventBatchRequest
import com.unity3d.ads.core.domain.events.GetDiagnosticEventRequest
import com.unity3d.ads.core.domain.events.GetOperativeEventApi
import com.unity3d.ads.core.domain.events.GetOperativeEventRequest
import com.unity3d.ads.core.domain.events.GetTransactionData
import com.unity3d.ads.core.domain.events.GetTransactionRequest
import com.unity3d.ads.core.domain.events.HandleGatewayAndroidEventResponse
import com.unity3d.ads.core.domain.events.HandleGatewayEventResponse
import com.unity3d.ads.core.domain.events.OperativeEventObserver
import com.unity3d.ads.core.domain.events.TransactionEventObserver
import com.unity3d.ads.core.domain.events.UniversalRequestEventSender
import com.unity3d.ads.core.domain.om.AndroidOmFinishSession
import com.unity3d.ads.core.domain.om.AndroidOmImpressionOccurred
import com.unity3d.ads.core.domain.om.AndroidOmInteraction
import com.unity3d.ads.core.domain.om.AndroidOmStartSession
import com.unity3d.ads.core.domain.om.CommonGetOmData
import com.unity3d.ads.core.domain.om.CommonIsOMActivated
import com.unity3d.ads.core.domain.om.GetOmData
import com.unity3d.ads.core.domain.om.InitializeOMAndroidSDK
import com.unity3d.ads.core.domain.om.InitializeOMSDK
import com.unity3d.ads.core.domain.om.IsOMActivated
import com.unity3d.ads.core.domain.om.OmFinishSession
import com.unity3d.ads.core.domain.om.OmImpressionOccurred
import com.unity3d.ads.core.domain.privacy.DeveloperConsentFlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.FlattenerRulesUseCase
import com.unity3d.ads.core.domain.privacy.LegacyUserConsentFlattenerRulesUseCase
import com.unity3d.ads.core.domain.work.BackgroundWorker
import com.unity3d.ads.core.domain.work.DiagnosticEventRequestWorkModifier
import com.unity3d.ads.gatewayclient.CommonGatewayClient
import com.unity3d.ads.gatewayclient.GatewayClient
import com.unity3d.services.SDKErrorHandler
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.connectivity.IConnectivityListener
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeContentObserver
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.di.IServiceComponent
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.BaseTask
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import com.unity3d.services.core.domain.task.InitializeSDK
import com.unity3d.services.core.domain.task.InitializeStateComplete
import com.unity3d.services.core.domain.task.InitializeStateConfig
import com.unity3d.services.core.domain.task.InitializeStateConfigWithLoader
import com.unity3d.services.core.domain.task.InitializeStateCreate
import com.unity3d.services.core.domain.task.InitializeStateError
import com.unity3d.services.core.domain.task.InitializeStateLoadCache
import com.unity3d.services.core.domain.task.InitializeStateLoadWeb
import com.unity3d.services.core.domain.task.InitializeStateNetworkError
import com.unity3d.services.core.domain.task.InitializeStateReset
import com.unity3d.services.core.domain.task.MetricTask
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import com.unity3d.services.store.StoreMonitor
import com.unity3d.services.store.StoreWebViewEventSender
import com.unity3d.services.store.core.GatewayStoreExceptionHandler
import com.unity3d.services.store.core.StoreEventListenerFactory
import com.unity3d.services.store.core.StoreExceptionHandler
import i9.b_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import org.koin.core.module.Module
import org.koin.core.module.dsl.new
import org.koin.core.qualifier.StringQualifier
import org.koin.dsl.bind
import org.koin.dsl.binds
import x7.z1_2

/**
 * Implementing (Module) -> Unit lets the object itself be passed anywhere a Koin module
 * declaration lambda is expected, without wrapping it in another lambda.
 */
internal object SdkServiceModule : (Module) -> Unit {
    /**
     * Forwarding keeps a single body of definitions, so callers that hold the object as a function
     * and callers that name defineModule register exactly the same graph.
     */
    override fun invoke(koin: Module) = defineModule(koin)

    /**
     * Only records definitions on the given Module and constructs nothing itself; each single,
     * factory and scoped lambda runs later, when Koin first resolves that type and qualifier pair.
     */
    fun defineModule(koin: Module) {
        // with(koin) makes the single, factory and scope calls below act on the passed Module, so
        // none of them needs an explicit receiver.
        with(koin) {

            // One KoinModule instance backs every provider lambda below, and the lambdas capture
            // it, so it lives as long as the definitions do.
            val koinModule = KoinModule()

            /**
             * Provides Application Context
             */
            single<Context> {
                // Every get<Context>() in this graph, including the scoped functions at the bottom
                // that ask for Context explicitly, receives the object this lambda returns, built
                // once and then cached by the single.
                koinModule.getContext()
            }.bind(Context::class)

            // Three definitions share the CoroutineDispatcher type, so a dependent must ask with
            // the matching name, for example get<CoroutineDispatcher>(named("io_dispatcher")), to
            // pick the dispatcher returned by getIoDispatcher rather than this one.
            single<CoroutineDispatcher>(StringQualifier("main_dispatcher")) {
                koinModule.getMainDispatcher()
            }.bind(CoroutineDispatcher::class)

            // Cached after its first request like every single here, so all consumers that ask for
            // "default_dispatcher" share one dispatcher object.
            single<CoroutineDispatcher>(StringQualifier("default_dispatcher")) {
                koinModule.getDefaultDispatcher()
            }.bind(CoroutineDispatcher::class)

            // The qualifier string must match exactly, underscores included; a misspelled name on
            // the requesting side fails resolution with Koin's missing-definition error rather
            // than falling back to some other dispatcher.
            single<CoroutineDispatcher>(StringQualifier("io_dispatcher")) {
                koinModule.getIoDispatcher()
            }.bind(CoroutineDispatcher::class)

            // Registered without a qualifier, so a plain get<ISDKDispatchers>() reaches it, and
            // any state it holds is shared by all of its users.
            single<ISDKDispatchers> {
                koinModule.getSDKDispatchers()
            }.bind(ISDKDispatchers::class)

            // One SDKMetricsSender for the whole container; whatever it keeps between calls is
            // shared by every class that receives it through this definition.
            single<SDKMetricsSender> {
                koinModule.getSDKMetricsSender()
            }.bind(SDKMetricsSender::class)

            // A factory, not a single: this lambda runs again on every request for "init_scope",
            // so each requester gets whatever getInitScope returns at that moment instead of a
            // cached scope.
            factory<CoroutineScope>(StringQualifier("init_scope")) {
                koinModule.getInitScope()
            }.bind(CoroutineScope::class)

            // Same per-request behaviour for "load_scope"; whether two requesters end up with the
            // same CoroutineScope depends on getLoadScope, not on Koin, which caches nothing for a
            // factory.
            factory<CoroutineScope>(StringQualifier("load_scope")) {
                koinModule.getLoadScope()
            }.bind(CoroutineScope::class)

            // One of five named factory scopes bound to CoroutineScope here, so the "show_scope"
            // qualifier is what selects this one among them.
            factory<CoroutineScope>(StringQualifier("show_scope")) {
                koinModule.getShowScope()
            }.bind(CoroutineScope::class)

            // The qualifier is "transaction_scope" while the helper method is
            // getTransactionEventScope; requesters must use the qualifier string, since Koin never
            // sees the method name.
            factory<CoroutineScope>(StringQualifier("transaction_scope")) {
                koinModule.getTransactionEventScope()
            }.bind(CoroutineScope::class)

            // Token work gets its own factory scope under "get_token_scope", built anew by
            // getTokenScope on each request.
            factory<CoroutineScope>(StringQualifier("get_token_scope")) {
                koinModule.getTokenScope()
            }.bind(CoroutineScope::class)

            // Because this is a factory, two requesters hold the same Job only if getPublicJob
            // returns the same object every time; Koin itself keeps no reference to it.
            factory<Job>(StringQualifier("public_job")) {
                koinModule.getPublicJob()
            }.bind(Job::class)

            // Three named DataMigration singles follow, and a fourth under "glinfo" appears
            // further down; the qualifier is the only key that separates them, so a consumer
            // wiring a migration into a store has to name the one it needs.
            single<DataMigration<*>>(
                qualifier = StringQualifier("unityads-installinfo")
            ) {
                // The single argument comes from get(), whose type Kotlin infers from the helper's
                // parameter, so building this migration first resolves (and, if it is a single,
                // caches) that dependency.
                koinModule.getInstallInfoDataStoreProvider(get())
            }.bind(DataMigration::class)

            // migrating from shared preferences
            single<DataMigration<*>>(
                qualifier = StringQualifier("supersonic_shared_preferen")
            ) {
                // Built by the shared-preferences migration helper from one dependency looked up
                // by type alone; requesters must copy the qualifier exactly as written here, since
                // Koin compares the string as is.
                koinModule.getSharedPreferencesMigrationProvider(get())
            }.bind(DataMigration::class)

            // default migration for datastore
            single<DataMigration<*>>(
                qualifier = StringQualifier("default-migration")
            ) {
                // Registered as "default-migration" with a hyphen, unlike the underscore names
                // used elsewhere, so get<DataMigration<*>>(named("default_migration")) would not
                // find it.
                koinModule.getDefaultMigration(get())
            }.bind(DataMigration::class)

            // Gateway response cache protobuf
            single<DataStore<*>>(
                qualifier = StringQualifier("gateway_cache.pb")
            ) {
                // The ByteStringDataSource for this same "gateway_cache.pb" name is declared
                // further down; Koin keys definitions by type plus qualifier, so sharing the name
                // does not make the two collide.
                koinModule.getGatewayCacheProvider(get())
            }.bind(DataStore::class)

            // privacy protobuf
            single<DataStore<*>>(
                qualifier = StringQualifier("privacy.pb")
            ) {
                // Each .pb name is used for both a DataStore and a ByteStringDataSource:
                // named("privacy.pb") with type DataStore yields this store, while the same name
                // with type ByteStringDataSource yields the next entry.
                koinModule.getPrivacyProvider(get())
            }.bind(DataStore::class)

            single<ByteStringDataSource>(
                qualifier = StringQualifier("privacy.pb")
            ) {
                // The get() argument passes no qualifier, so the dependency is looked up by its
                // type alone, as inferred from getPrivacyByteStringDataSource's parameter.
                koinModule.getPrivacyByteStringDataSource(get())
            }.bind(ByteStringDataSource::class)

            // privacy fsm protobuf
            single<DataStore<*>>(
                qualifier = StringQualifier("privacy_fsm.pb")
            ) {
                // A separate single under "privacy_fsm.pb", distinct from the "privacy.pb" store
                // above even though the two names begin alike; Koin matches the whole string.
                koinModule.getPrivacyFsmProvider(get())
            }.bind(DataStore::class)

            single<ByteStringDataSource>(
                qualifier = StringQualifier("privacy_fsm.pb")
            ) {
                // One of eight ByteStringDataSource singles in this module and all of them are
                // qualified, so each requester has to name the file it means to get the right
                // source.
                koinModule.getPrivacyFsmByteStringDataSource(get())
            }.bind(ByteStringDataSource::class)

            // native configuration protobuf
            single<DataStore<*>>(
                qualifier = StringQualifier("native_configuration.pb")
            ) {
                // Created on its first request, independently of the matching ByteStringDataSource
                // below unless one helper's parameter pulls the other in through the graph.
                koinModule.getNativeConfigurationProvider(get())
            }.bind(DataStore::class)

            single<ByteStringDataSource>(
                qualifier = StringQualifier("native_configuration.pb")
            ) {
                // Paired with the "native_configuration.pb" store by name; the helper receives one
                // dependency resolved by type when this source is first requested.
                koinModule.getNativeConfigurationByteStringDataSource(get())
            }.bind(ByteStringDataSource::class)

            // iDFI protobuf
            single<DataStore<*>>(
                qualifier = StringQualifier("idfi.pb")
            ) {
                // Koin keys definitions by class without type arguments, so this DataStore<*> also
                // answers a request for DataStore<T> with the same qualifier; the element type is
                // not checked when resolving.
                koinModule.getIdfiProvider(get())
            }.bind(DataStore::class)

            single<ByteStringDataSource>(
                qualifier = StringQualifier("idfi.pb")
            ) {
                // ByteStringDataSource for "idfi.pb", built once by its own helper and shared by
                // every requester that names that qualifier.
                koinModule.getIdfiByteStringDataSource(get())
            }.bind(ByteStringDataSource::class)

            // AUID protobuf
            single<DataStore<*>>(
                qualifier = StringQualifier("auid.pb")
            ) {
                // Store under "auid.pb"; like the other stores its helper takes one dependency
                // resolved by type when the store is first requested.
                koinModule.getAuidProvider(get())
            }.bind(DataStore::class)

            single<ByteStringDataSource>(
                qualifier = StringQualifier("auid.pb")
            ) {
                // Companion ByteStringDataSource for "auid.pb", created separately from the store
                // and cached by its own single.
                koinModule.getAuidByteStringDataSource(get())
            }.bind(ByteStringDataSource::class)

            // Glinfo protobuf
            single<DataStore<*>>(
                qualifier = StringQualifier("glinfo.pb")
            ) {
                // "glinfo.pb" and the plain "glinfo" used later for FetchGLInfoDataMigration are
                // different qualifiers on different types, so this store and that migration are
                // distinct entries.
                koinModule.getGlInfoProvider(get())
            }.bind(DataStore::class)

            single<ByteStringDataSource>(
                qualifier = StringQualifier("glinfo.pb")
            ) {
                // ByteStringDataSource for "glinfo.pb", reached only with that exact name.
                koinModule.getGlInfoByteStringDataSource(get())
            }.bind(ByteStringDataSource::class)

            // universal request protobuf
            single<DataStore<*>>(
                qualifier = StringQualifier("universal_request.pb")
            ) {
                // The "universal_request.pb" store is built by getAdaCacheProvider, so the
                // qualifier and the helper name differ, and no ByteStringDataSource is registered
                // under this name in this module.
                koinModule.getAdaCacheProvider(get())
            }.bind(DataStore::class)

            // Iap transaction protobuf
            single<DataStore<*>>(
                qualifier = StringQualifier("iap_transaction.pb")
            ) {
                // Store for "iap_transaction.pb", cached once like the other stores.
                koinModule.getIapTransactionProvider(get())
            }.bind(DataStore::class)

            single<ByteStringDataSource>(
                qualifier = StringQualifier("iap_transaction.pb")
            ) {
                // ByteStringDataSource for "iap_transaction.pb", kept apart from the store above
                // by its type.
                koinModule.getIapTransactionByteStringDataSource(get())
            }.bind(ByteStringDataSource::class)

            // Webview configuration protobuf
            single<DataStore<*>>(
                qualifier = StringQualifier("webview_config.pb")
            ) {
                // Like "universal_request.pb", this store has no ByteStringDataSource partner
                // here; WebviewConfigurationDataSource further down is a separate single built
                // from its own constructor.
                koinModule.getWebviewConfigurationProvider(get())
            }.bind(DataStore::class)

            single<AsyncTokenStorage> {
                // Unqualified single, so get<AsyncTokenStorage>() returns it; it is a different
                // object from the InMemoryTokenStorage registered further down as TokenStorage.
                koinModule.getAsyncTokenStorage(get())
            }.bind(AsyncTokenStorage::class)

            single<VolumeChangeMonitor> {
                // The monitor is built once from one dependency resolved by type; VolumeChange is
                // bound lower down to VolumeChangeContentObserver, so if the helper's parameter
                // has that type the observer is created first.
                koinModule.getVolumeChangeMonitor(get())
            }.bind(VolumeChangeMonitor::class)

            single<JsonStorage>(qualifier = StringQualifier("PUBLIC")) {
                // Two JsonStorage singles are told apart only by the upper-case names "PUBLIC" and
                // "PRIVATE"; named("public") would match neither.
                koinModule.getPublicJsonStorage()
            }.bind(JsonStorage::class)

            single<JsonStorage>(qualifier = StringQualifier("PRIVATE")) {
                // Built by its own no-argument helper on first request and shared thereafter,
                // separate from the public storage above.
                koinModule.getPrivateJsonStorage()
            }.bind(JsonStorage::class)

            single<z1_2> {
                // Registered without a qualifier and built by getServiceComponentList from one
                // argument resolved by type.
                koinModule.getServiceComponentList(get())
            }.bind(z1_2::class)

            single<ByteStringDataSource>(
                qualifier = StringQualifier("gateway_cache.pb")
            ) {
                // Declared here rather than next to the gateway cache store, which makes no
                // difference to Koin, since singles are built on request, not in declaration
                // order.
                koinModule.getGatewayCacheByteStringDataSource(get())
            }.bind(ByteStringDataSource::class)

            //region: measurement service
            single<MeasurementsService> {
                // No-argument helper; the service is created on first request and reused by every
                // consumer.
                koinModule.getMeasurementService()
            }.bind(MeasurementsService::class)
            //endregion

            //region topics api
            single<TopicsService> {
                // Same lazy single pattern as the measurement service, with no dependencies taken
                // from the graph.
                koinModule.getTopicsService()
            }.bind(TopicsService::class)
            //endregion

            // Http client
            single<HttpClient> {
                // Its three arguments come from three get() calls whose types Kotlin infers from
                // getHttpClient's parameters, so changing that signature changes what is pulled
                // from the graph here with no edit to this line.
                koinModule.getHttpClient(get(), get(), get())
            }.bind(HttpClient::class)

            // configuration readers
            single<AlternativeFlowReader> {
                // No bind, so this reader is reachable only by requesting AlternativeFlowReader
                // itself.
                new(::AlternativeFlowReader)
            }

            single<GameServerIdReader> {
                // The same GameServerIdReader instance also answers requests for MetadataReader.
                new(::GameServerIdReader)
            }.bind(MetadataReader::class)

            // DataSource
            single<AndroidAnalyticsDataSource> {
                // new(::Ctor) calls the constructor with get() for every parameter, so adding a
                // constructor parameter needs a matching definition somewhere in the graph,
                // otherwise resolution fails on first use, not at startup.
                new(::AndroidAnalyticsDataSource)
            }.bind(AnalyticsDataSource::class)

            single<AndroidDeveloperConsentDataSource> {
                // The concrete class and the DeveloperConsentDataSource interface both resolve to
                // the one shared instance.
                new(::AndroidDeveloperConsentDataSource)
            }.bind(DeveloperConsentDataSource::class)

            single<AndroidDynamicDeviceInfoDataSource> {
                // Shared single reachable through DynamicDeviceInfoDataSource as well as its
                // concrete class.
                new(::AndroidDynamicDeviceInfoDataSource)
            }.bind(DynamicDeviceInfoDataSource::class)

            single<AndroidLegacyUserConsentDataSource> {
                // Shared single reachable through LegacyUserConsentDataSource as well as its
                // concrete class.
                new(::AndroidLegacyUserConsentDataSource)
            }.bind(LegacyUserConsentDataSource::class)

            single<AndroidLifecycleDataSource> {
                // binds registers two extra types at once, so requests for LifecycleDataSource,
                // k_2 and AndroidLifecycleDataSource all get the same instance.
                new(::AndroidLifecycleDataSource)
            }.binds(arrayOf(LifecycleDataSource::class, k_2::class))

            single<AndroidLocalCacheDataSource>(
                qualifier = StringQualifier("local"),
            ) {
                // Both cache data sources bind CacheDataSource, so
                // get<CacheDataSource>(named("local")) returns this one and named("remote") the
                // remote one; the qualifier is required to choose.
                new(::AndroidLocalCacheDataSource)
            }.bind(CacheDataSource::class)

            single<AndroidMediationDataSource> {
                // Shared single reachable through MediationDataSource.
                new(::AndroidMediationDataSource)
            }.bind(MediationDataSource::class)

            single<AndroidPrivacyDeviceInfoDataSource> {
                // Shared single reachable through PrivacyDeviceInfoDataSource.
                new(::AndroidPrivacyDeviceInfoDataSource)
            }.bind(PrivacyDeviceInfoDataSource::class)

            single<AndroidRemoteCacheDataSource>(
                qualifier = StringQualifier("remote"),
            ) {
                // The remote counterpart of the "local" source, selected by the "remote"
                // qualifier.
                new(::AndroidRemoteCacheDataSource)
            }.bind(CacheDataSource::class)

            single<AndroidStaticDeviceInfoDataSource> {
                // Shared single reachable through StaticDeviceInfoDataSource.
                new(::AndroidStaticDeviceInfoDataSource)
            }.bind(StaticDeviceInfoDataSource::class)

            single<FetchGLInfoDataMigration>(
                qualifier = StringQualifier("glinfo")
            ) {
                // Joins the named DataMigration entries above:
                // get<DataMigration<*>>(named("glinfo")) returns this FetchGLInfoDataMigration.
                new(::FetchGLInfoDataMigration)
            }.bind(DataMigration::class)

            single<UniversalRequestDataSource> {
                // No interface binding, so consumers must depend on UniversalRequestDataSource
                // directly.
                new(::UniversalRequestDataSource)
            }

            single<WebviewConfigurationDataSource> {
                // Likewise reachable only as its own class.
                new(::WebviewConfigurationDataSource)
            }

            // Managers
            single<AndroidOmidManager> {
                // Managers follow the data sources' pattern: one shared instance per class, also
                // reachable through its interface, here OmidManager.
                new(::AndroidOmidManager)
            }.bind(OmidManager::class)

            single<AndroidSDKPropertiesManager> {
                // Shared single reachable through SDKPropertiesManager.
                new(::AndroidSDKPropertiesManager)
            }.bind(SDKPropertiesManager::class)

            single<AndroidStorageManager> {
                // Shared single reachable through StorageManager.
                new(::AndroidStorageManager)
            }.bind(StorageManager::class)

            single<TransactionEventManager> {
                // No interface binding; consumers ask for TransactionEventManager itself.
                new(::TransactionEventManager)
            }

            // Repositories
            single<AndroidAdRepository> {
                // Each Android repository is one shared instance reachable through both its class
                // and its interface, so get<AdRepository>() and get<AndroidAdRepository>() return
                // the same object.
                new(::AndroidAdRepository)
            }.bind(AdRepository::class)

            single<AndroidCacheRepository> {
                // Shared single reachable through CacheRepository.
                new(::AndroidCacheRepository)
            }.bind(CacheRepository::class)

            single<AndroidCampaignRepository> {
                // Shared single reachable through CampaignRepository.
                new(::AndroidCampaignRepository)
            }.bind(CampaignRepository::class)

            single<AndroidDeveloperConsentRepository> {
                // Shared single reachable through DeveloperConsentRepository.
                new(::AndroidDeveloperConsentRepository)
            }.bind(DeveloperConsentRepository::class)

            single<AndroidDeviceInfoRepository> {
                // Shared single reachable through DeviceInfoRepository.
                new(::AndroidDeviceInfoRepository)
            }.bind(DeviceInfoRepository::class)

            single<AndroidDiagnosticEventRepository> {
                // Shared single reachable through DiagnosticEventRepository.
                new(::AndroidDiagnosticEventRepository)
            }.bind(DiagnosticEventRepository::class)

            single<AndroidLegacyUserConsentRepository> {
                // Shared single reachable through LegacyUserConsentRepository.
                new(::AndroidLegacyUserConsentRepository)
            }.bind(LegacyUserConsentRepository::class)

            single<AndroidMediationRepository> {
                // Shared single reachable through MediationRepository.
                new(::AndroidMediationRepository)
            }.bind(MediationRepository::class)

            single<AndroidOpenMeasurementRepository> {
                // Shared single reachable through OpenMeasurementRepository.
                new(::AndroidOpenMeasurementRepository)
            }.bind(OpenMeasurementRepository::class)

            single<AndroidSessionRepository> {
                // Shared single reachable through SessionRepository, so every consumer sees the
                // same session state it holds.
                new(::AndroidSessionRepository)
            }.bind(SessionRepository::class)

            single<AndroidTransactionEventRepository> {
                // Shared single reachable through TransactionEventRepository.
                new(::AndroidTransactionEventRepository)
            }.bind(TransactionEventRepository::class)

            single<OperativeEventRepository> {
                // The one repository here without an interface binding, so it is requested by its
                // own class.
                new(::OperativeEventRepository)
            }

            // Domain
            single<AndroidBoldExperimentHandler> {
                // Domain entries are singles as well, so any state a use case keeps lives for as
                // long as the container.
                new(::AndroidBoldExperimentHandler)
            }.bind(BoldExperimentHandler::class)

            single<AndroidExecuteAdViewerRequest> {
                // Shared single reachable through ExecuteAdViewerRequest.
                new(::AndroidExecuteAdViewerRequest)
            }.bind(ExecuteAdViewerRequest::class)

            single<AndroidGenerateByteStringId> {
                // Bound to GetByteStringId, an interface whose name differs from the
                // implementation's, so searching for one name will not find the other in this
                // file.
                new(::AndroidGenerateByteStringId)
            }.bind(GetByteStringId::class)

            single<AndroidHandleOpenUrl> {
                // Shared single reachable through HandleOpenUrl.
                new(::AndroidHandleOpenUrl)
            }.bind(HandleOpenUrl::class)

            single<AndroidRefresh> {
                // AndroidRefresh is a single while AndroidLoad further down is a factory: Refresh
                // callers share one instance, Load callers each get a new one.
                new(::AndroidRefresh)
            }.bind(Refresh::class)

            single<AndroidSendDiagnosticEvent> {
                // Shared single reachable through SendDiagnosticEvent.
                new(::AndroidSendDiagnosticEvent)
            }.bind(SendDiagnosticEvent::class)

            single<AndroidSendWebViewClientErrorDiagnostics> {
                // Shared single reachable through SendWebViewClientErrorDiagnostics.
                new(::AndroidSendWebViewClientErrorDiagnostics)
            }.bind(SendWebViewClientErrorDiagnostics::class)

            single<AndroidShow> {
                // Also a single, so all Show callers share one AndroidShow, unlike Load.
                new(::AndroidShow)
            }.bind(Show::class)

            // Common use cases
            single<CommonCacheFile> {
                // The common use cases follow the same single plus interface pattern, here
                // CommonCacheFile as CacheFile.
                new(::CommonCacheFile)
            }.bind(CacheFile::class)

            single<CommonClearCache> {
                // Shared single reachable through ClearCache.
                new(::CommonClearCache)
            }.bind(ClearCache::class)

            single<CommonGetAdObject> {
                // Shared single reachable through GetAdObject.
                new(::CommonGetAdObject)
            }.bind(GetAdObject::class)

            single<CommonGetHeaderBiddingToken> {
                // The synchronous token use case is a single, whereas the awaiting variant bound
                // to GetAsyncHeaderBiddingToken further down is a factory.
                new(::CommonGetHeaderBiddingToken)
            }.bind(GetHeaderBiddingToken::class)

            single<CommonGetInitializationState> {
                // Paired with CommonSetInitializationState below; both are singles, each bound to
                // its own interface.
                new(::CommonGetInitializationState)
            }.bind(GetInitializationState::class)

            single<CommonGetIsFileCache> {
                // Shared single reachable through GetIsFileCache.
                new(::CommonGetIsFileCache)
            }.bind(GetIsFileCache::class)

            single<CommonSetInitializationState> {
                // Shared single reachable through SetInitializationState.
                new(::CommonSetInitializationState)
            }.bind(SetInitializationState::class)

            // Gateway Requests
            single<GetAdRequestPolicy>(
                qualifier = StringQualifier("ad_req")
            ) {
                // GetRequestPolicy is bound by four qualified singles, "ad_req", "init_req",
                // "op_event_req" and "other_req"; get<GetRequestPolicy>(named("ad_req")) returns
                // this GetAdRequestPolicy.
                new(::GetAdRequestPolicy)
            }.bind(GetRequestPolicy::class)

            single<GetAndroidAdDataRefreshRequest> {
                // Shared single reachable through GetAdDataRefreshRequest.
                new(::GetAndroidAdDataRefreshRequest)
            }.bind(GetAdDataRefreshRequest::class)

            single<GetAndroidAdPlayerConfigRequest> {
                // Shared single reachable through GetAdPlayerConfigRequest.
                new(::GetAndroidAdPlayerConfigRequest)
            }.bind(GetAdPlayerConfigRequest::class)

            single<GetAndroidAdPlayerContext> {
                // No interface binding, so dependents ask for GetAndroidAdPlayerContext itself.
                new(::GetAndroidAdPlayerContext)
            }

            single<GetAndroidAdRequest> {
                // Shared single reachable through GetAdRequest.
                new(::GetAndroidAdRequest)
            }.bind(GetAdRequest::class)

            single<GetAndroidClientInfo> {
                // Shared single reachable through GetClientInfo.
                new(::GetAndroidClientInfo)
            }.bind(GetClientInfo::class)

            single<GetAndroidInitializationCompletedRequest> {
                // Shared single reachable through GetInitializationCompletedRequest.
                new(::GetAndroidInitializationCompletedRequest)
            }.bind(GetInitializationCompletedRequest::class)

            single<GetAndroidInitializationRequest> {
                // Shared single reachable through GetInitializationRequest.
                new(::GetAndroidInitializationRequest)
            }.bind(GetInitializationRequest::class)

            single<GetAndroidLimitedSessionToken> {
                // Shared single reachable through GetLimitedSessionToken.
                new(::GetAndroidLimitedSessionToken)
            }.bind(GetLimitedSessionToken::class)

            single<GetAndroidOpenGLRendererInfo> {
                // Shared single reachable through GetOpenGLRendererInfo.
                new(::GetAndroidOpenGLRendererInfo)
            }.bind(GetOpenGLRendererInfo::class)

            single<GetAndroidSharedDataTimestamps> {
                // Shared single reachable through GetSharedDataTimestamps.
                new(::GetAndroidSharedDataTimestamps)
            }.bind(GetSharedDataTimestamps::class)

            single<GetAndroidUniversalRequestForPayLoad> {
                // Shared single reachable through GetUniversalRequestForPayLoad.
                new(::GetAndroidUniversalRequestForPayLoad)
            }.bind(GetUniversalRequestForPayLoad::class)

            single<GetAndroidUniversalRequestSharedData> {
                // Shared single reachable through GetUniversalRequestSharedData.
                new(::GetAndroidUniversalRequestSharedData)
            }.bind(GetUniversalRequestSharedData::class)

            single<GetCachedAsset> {
                // Registered only under its own class.
                new(::GetCachedAsset)
            }

            // bridge
            single<GetCommonWebViewBridgeUseCase> {
                // The common bridge use case answers requests for GetWebViewBridgeUseCase.
                new(::GetCommonWebViewBridgeUseCase)
            }.bind(GetWebViewBridgeUseCase::class)

            // request policy
            single<GetInitRequestPolicy>(
                qualifier = StringQualifier("init_req")
            ) {
                // Second of the four GetRequestPolicy entries; only the "init_req" name selects
                // it.
                new(::GetInitRequestPolicy)
            }.bind(GetRequestPolicy::class)

            // Single with no interface binding, written on one line.
            single<GetLatestWebViewConfiguration> { new(::GetLatestWebViewConfiguration) }

            single<GetOperativeEventRequestPolicy>(
                qualifier = StringQualifier("op_event_req")
            ) {
                // Third GetRequestPolicy entry, selected by "op_event_req".
                new(::GetOperativeEventRequestPolicy)
            }.bind(GetRequestPolicy::class)

            single<GetOtherRequestPolicy>(
                qualifier = StringQualifier("other_req")
            ) {
                // Fourth GetRequestPolicy entry, selected by "other_req".
                new(::GetOtherRequestPolicy)
            }.bind(GetRequestPolicy::class)

            // Request builder only; SendPrivacyUpdateRequest further down is its own single,
            // reachable by class.
            single<GetPrivacyUpdateRequest> { new(::GetPrivacyUpdateRequest) }

            // response handlers
            single<HandleAndroidGatewayInitializationResponse> {
                // Shared single reachable through HandleGatewayInitializationResponse.
                new(::HandleAndroidGatewayInitializationResponse)
            }.bind(HandleGatewayInitializationResponse::class)

            single<HandleAndroidGatewayUniversalResponse> {
                // Shared single reachable through HandleGatewayUniversalResponse.
                new(::HandleAndroidGatewayUniversalResponse)
            }.bind(HandleGatewayUniversalResponse::class)

            // Initialization BOLD SDK
            single<InitializeAndroidBoldSDK> {
                // Shared single reachable through InitializeBoldSDK.
                new(::InitializeAndroidBoldSDK)
            }.bind(InitializeBoldSDK::class)

            // The legacy show use case is a single, while LegacyLoadUseCase further down is a
            // factory.
            single<LegacyShowUseCase> { new(::LegacyShowUseCase) }

            // Registered only under its own class.
            single<SendPrivacyUpdateRequest> { new(::SendPrivacyUpdateRequest) }

            // The bind call wraps onto the next line but still applies to this definition, making
            // it reachable as TriggerInitializationCompletedRequest.
            single<TriggerAndroidInitializationCompletedRequest> { new(::TriggerAndroidInitializationCompletedRequest) }.bind(
                TriggerInitializationCompletedRequest::class)

            // Single with no interface binding.
            single<TriggerInitializeListener> { new(::TriggerInitializeListener) }

            // Event observers are singles, so each observer exists once per container however many
            // classes depend on it.
            single<DiagnosticEventObserver> { new(::DiagnosticEventObserver) }

            single<EventObservers> {
                // No interface binding; dependents ask for EventObservers directly.
                new(::EventObservers)
            }

            single<GetAndroidTransactionData> {
                // Shared single reachable through GetTransactionData.
                new(::GetAndroidTransactionData)
            }.bind(GetTransactionData::class)

            single<GetCommonTransactionRequest> {
                // Shared single reachable through GetTransactionRequest.
                new(::GetCommonTransactionRequest)
            }.bind(GetTransactionRequest::class)

            single<GetDiagnosticEventBatchRequest> {
                // Registered only under its own class.
                new(::GetDiagnosticEventBatchRequest)
            }

            single<GetDiagnosticEventRequest> {
                // Registered only under its own class.
                new(::GetDiagnosticEventRequest)
            }

            single<GetOperativeEventApi> {
                // Registered only under its own class.
                new(::GetOperativeEventApi)
            }

            single<GetOperativeEventRequest> {
                // Registered only under its own class.
                new(::GetOperativeEventRequest)
            }

            single<HandleGatewayAndroidEventResponse> {
                // Shared single reachable through HandleGatewayEventResponse.
                new(::HandleGatewayAndroidEventResponse)
            }.bind(HandleGatewayEventResponse::class)

            single<OperativeEventObserver> {
                // Single observer with no interface binding.
                new(::OperativeEventObserver)
            }

            single<TransactionEventObserver> {
                // Single observer with no interface binding.
                new(::TransactionEventObserver)
            }

            single<UniversalRequestEventSender> {
                // Single with no interface binding.
                new(::UniversalRequestEventSender)
            }

            // Open Measurement Implementations
            single<AndroidOmFinishSession> {
                // Shared single reachable through OmFinishSession.
                new(::AndroidOmFinishSession)
            }.bind(OmFinishSession::class)

            single<AndroidOmImpressionOccurred> {
                // Shared single reachable through OmImpressionOccurred.
                new(::AndroidOmImpressionOccurred)
            }.bind(OmImpressionOccurred::class)

            single<AndroidOmStartSession> {
                // AndroidOmStartSession is exposed as AndroidOmInteraction, so a request for
                // AndroidOmInteraction yields this start-session instance.
                new(::AndroidOmStartSession)
            }.bind(AndroidOmInteraction::class)

            single<CommonGetOmData> {
                // Shared single reachable through GetOmData.
                new(::CommonGetOmData)
            }.bind(GetOmData::class)

            single<CommonIsOMActivated> {
                // Shared single reachable through IsOMActivated.
                new(::CommonIsOMActivated)
            }.bind(IsOMActivated::class)

            // Initialization OM SDK
            single<InitializeOMAndroidSDK> {
                // Shared single reachable through InitializeOMSDK.
                new(::InitializeOMAndroidSDK)
            }.bind(InitializeOMSDK::class)

            // PrivacyRules
            single<DeveloperConsentFlattenerRulesUseCase>(qualifier = StringQualifier("dev_consent_privacy_rules")) {
                // Two FlattenerRulesUseCase entries exist, told apart by
                // "dev_consent_privacy_rules" and "legacy_privacy_rules"; a consumer must name the
                // rule set it wants.
                new(::DeveloperConsentFlattenerRulesUseCase)
            }.bind(FlattenerRulesUseCase::class)

            single<LegacyUserConsentFlattenerRulesUseCase>(qualifier = StringQualifier("legacy_privacy_rules")) {
                // The legacy rule set, selected only by "legacy_privacy_rules".
                new(::LegacyUserConsentFlattenerRulesUseCase)
            }.bind(FlattenerRulesUseCase::class)

            // BackgroundWork
            single<BackgroundWorker> {
                // Single with no interface binding.
                new(::BackgroundWorker)
            }

            single<DiagnosticEventRequestWorkModifier> {
                // Single with no interface binding.
                new(::DiagnosticEventRequestWorkModifier)
            }

            // Network
            single<CommonGatewayClient> {
                // Shared single reachable through GatewayClient, so every gateway call goes
                // through one client instance.
                new(::CommonGatewayClient)
            }.bind(GatewayClient::class)

            // SDK error handler
            single<SDKErrorHandler>(qualifier = StringQualifier("sdk")) {
                // Exposed as CoroutineExceptionHandler under the "sdk" qualifier, so the handler
                // is found only with that name together with either type.
                new(::SDKErrorHandler)
            }.bind(CoroutineExceptionHandler::class)

            single<InMemoryTokenStorage> {
                // One InMemoryTokenStorage answers TokenStorage, IServiceComponent and its own
                // class; it is separate from the AsyncTokenStorage single above.
                new(::InMemoryTokenStorage)
            }.binds(arrayOf(TokenStorage::class, IServiceComponent::class))

            single<VolumeChangeContentObserver> {
                // Shared single reachable through VolumeChange.
                new(::VolumeChangeContentObserver)
            }.bind(VolumeChange::class)

            // tasks

            single<ConfigFileFromLocalStorage> {
                // Each init task is a single bound to MetricTask, so the tasks can also be
                // collected together, for example through Koin's getAll<MetricTask>().
                new(::ConfigFileFromLocalStorage)
            }.bind(MetricTask::class)

            single<InitializeSDK> {
                // Shared single, also bound to MetricTask.
                new(::InitializeSDK)
            }.bind(MetricTask::class)

            single<InitializeStateComplete> {
                // Shared single, also bound to MetricTask.
                new(::InitializeStateComplete)
            }.bind(MetricTask::class)

            single<InitializeStateConfig> {
                // Shared single, also bound to MetricTask.
                new(::InitializeStateConfig)
            }.bind(MetricTask::class)

            single<InitializeStateConfigWithLoader> {
                // Bound to BaseTask, unlike its neighbours, so a lookup that collects MetricTask
                // bindings does not include this task.
                new(::InitializeStateConfigWithLoader)
            }.bind(BaseTask::class)

            single<InitializeStateCreate> {
                // Shared single, also bound to MetricTask.
                new(::InitializeStateCreate)
            }.bind(MetricTask::class)

            single<InitializeStateError> {
                // Shared single, also bound to MetricTask.
                new(::InitializeStateError)
            }.bind(MetricTask::class)

            single<InitializeStateLoadCache> {
                // Shared single, also bound to MetricTask.
                new(::InitializeStateLoadCache)
            }.bind(MetricTask::class)

            single<InitializeStateLoadWeb> {
                // Shared single, also bound to MetricTask.
                new(::InitializeStateLoadWeb)
            }.bind(MetricTask::class)

            single<InitializeStateReset> {
                // Shared single, also bound to MetricTask.
                new(::InitializeStateReset)
            }.bind(MetricTask::class)

            // Store
            single<StoreMonitor> {
                // Store helpers are singles, so one StoreMonitor exists per container.
                new(::StoreMonitor)
            }

            // Single with no interface binding.
            single<StoreWebViewEventSender> { new(::StoreWebViewEventSender) }

            single<GatewayStoreExceptionHandler> {
                // Shared single reachable through StoreExceptionHandler.
                new(::GatewayStoreExceptionHandler)
            }.bind(StoreExceptionHandler::class)

            single<StoreEventListenerFactory> {
                // Single factory object; each listener it creates is up to its own code, not Koin.
                new(::StoreEventListenerFactory)
            }

            single<ConfigurationReader> {
                // Single with no interface binding.
                new(::ConfigurationReader)
            }

            // AdViewer factories
            factory<AdPlayerScope> { new(::AdPlayerScope) }
                .binds(arrayOf(b_2::class, CoroutineScope::class))

            // A factory: each request builds a new AndroidWebViewClient, also reachable as
            // WebViewClientCompat, so web views do not share one client.
            factory<AndroidWebViewClient> { new(::AndroidWebViewClient) }
                .bind(WebViewClientCompat::class)

            factory<AndroidGetWebViewContainerUseCase> {
                // Also a factory, reachable through GetWebViewContainerUseCase, so each request
                // gets its own instance.
                new(::AndroidGetWebViewContainerUseCase)
            }.bind(GetWebViewContainerUseCase::class)

            // use cases
            factory<AndroidLoad> {
                // Each Load request gets a fresh AndroidLoad, so state it keeps is not shared
                // between loads.
                new(::AndroidLoad)
            }.bind(Load::class)

            factory<CommonAwaitInitialization> {
                // New instance per request, reachable through AwaitInitialization.
                new(::CommonAwaitInitialization)
            }.bind(AwaitInitialization::class)

            factory<CommonInitAwaitingGetHeaderBiddingToken> {
                // New instance per request, reachable through GetAsyncHeaderBiddingToken.
                new(::CommonInitAwaitingGetHeaderBiddingToken)
            }.bind(GetAsyncHeaderBiddingToken::class)

            factory<HandleGatewayAndroidAdResponse> {
                // New instance per request, reachable through HandleGatewayAdResponse.
                new(::HandleGatewayAndroidAdResponse)
            }.bind(HandleGatewayAdResponse::class)

            factory<HandleInvocationsFromAdViewer> {
                // A factory, and also the type the scope block at the bottom is declared for, so
                // the exposed functions are tied to scopes of this type.
                new(::HandleInvocationsFromAdViewer)
            }

            factory<LegacyLoadUseCase> {
                // New instance per request, unlike the single LegacyShowUseCase.
                new(::LegacyLoadUseCase)
            }

            factory<InitializeStateNetworkError> {
                // The one factory task: every request builds a new instance, reachable as
                // MetricTask and IConnectivityListener as well as its own class.
                new(::InitializeStateNetworkError)
            }.binds(arrayOf(MetricTask::class, IConnectivityListener::class))

            single<GetAdAssetLoader> {
                // Single bound to its own class.
                new(::GetAdAssetLoader)
            }.bind(GetAdAssetLoader::class)

            single<GetWebViewCacheAssetLoader> {
                // Single bound to its own class.
                new(::GetWebViewCacheAssetLoader)
            }.bind(GetWebViewCacheAssetLoader::class)

            //region: exposed functions scoped to HandleInvocationsFromAdViewer
            scope<HandleInvocationsFromAdViewer> {
                // Entries in this block are scoped: they resolve only from a Koin scope declared
                // for HandleInvocationsFromAdViewer, each such scope holds its own instances, and
                // those are released when the scope closes. Each qualifier is a dotted method
                // path, and every entry is bound to ExposedFunction.
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.getAdContext")) {
                    // The one argument is resolved by constructor type; inside a scope, get()
                    // checks the scope's own definitions before falling back to root definitions
                    // such as the singles above.
                    AdViewerGetAdContextFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.core.api.DeviceInfo.getConnectionType")) {
                    // get<Context>() pins the second argument to the application Context single,
                    // while the first argument's type is inferred from the constructor.
                    DeviceConnectionTypeFunction(get(), get<Context>())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.core.api.DeviceInfo.getDeviceVolume")) {
                    // Takes only the Context single.
                    DeviceVolumeFunction(get<Context>())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.core.api.DeviceInfo.getDeviceMaxVolume")) {
                    // Takes only the Context single, like the current-volume function above.
                    DeviceMaxVolumeFunction(get<Context>())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.core.api.DeviceInfo.getScreenHeight")) {
                    // Context plus one further argument inferred from the constructor.
                    ScreenHeightFunction(get<Context>(), get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.core.api.DeviceInfo.getScreenWidth")) {
                    // Same argument shape as the screen height function: Context and one inferred
                    // dependency.
                    ScreenWidthFunction(get<Context>(), get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.openUrl")) {
                    // Three arguments, with Context fixed in the middle position and the other two
                    // inferred by type.
                    AdViewerOpenUrlFunction(get(), get<Context>(), get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.sendOperativeEvent")) {
                    // Four arguments, all resolved by constructor type; each must have an
                    // unqualified definition or a binding for its type.
                    AdViewerSendOperativeEventFunction(
                        get(),
                        get(),
                        get(),
                        get()
                    )
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.core.api.Storage.write")) {
                    // The write function takes two dependencies resolved by type, while the other
                    // storage functions take one.
                    StorageWriteFunction(
                        get(),
                        get()
                    )
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.core.api.Storage.read")) {
                    // Storage read, delete, clear, getKeys, get and set each take one dependency
                    // resolved by type and get their own scoped instance.
                    StorageReadFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.core.api.Storage.delete")) {
                    // One argument resolved by type.
                    StorageDeleteFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.core.api.Storage.clear")) {
                    // One argument resolved by type.
                    StorageClearFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.core.api.Storage.getKeys")) {
                    // One argument resolved by type.
                    StorageGetKeysFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.core.api.Storage.get")) {
                    // One argument resolved by type.
                    StorageGetFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.core.api.Storage.set")) {
                    // One argument resolved by type.
                    StorageSetFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.getPrivacyFsm")) {
                    // The privacy FSM getter and setter are separate scoped entries, each
                    // receiving one dependency by type.
                    AdViewerGetPrivacyFsmFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.setPrivacyFsm")) {
                    // Setter counterpart of the getter above, with its own qualifier.
                    AdViewerSetPrivacyFsmFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.getPrivacyPayload")) {
                    // The privacy payload getter and setter follow the same one-argument pattern.
                    AdViewerGetPrivacyPayloadFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.setPrivacyPayload")) {
                    // Setter counterpart, under its own qualifier.
                    AdViewerSetPrivacyPayloadFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.getPrivacyAllowedPii")) {
                    // Getter for allowed PII, one argument resolved by type.
                    AdViewerGetPrivacyAllowedPiiFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.setPrivacyAllowedPii")) {
                    // Setter counterpart, under its own qualifier.
                    AdViewerSetPrivacyAllowedPiiFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.getSessionToken")) {
                    // One argument resolved by type.
                    AdViewerGetSessionTokenFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.markCampaignStateAsShown")) {
                    // The qualifier ends in markCampaignStateAsShown while the class is
                    // AdViewerMarkCampaignShownFunction; lookups go by the qualifier string.
                    AdViewerMarkCampaignShownFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.refreshAdData")) {
                    // One argument resolved by type.
                    AdViewerRefreshAdDataFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.updateTrackingToken")) {
                    // One argument resolved by type.
                    AdViewerUpdateTrackingTokenFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.sendPrivacyUpdateRequest")) {
                    // One argument resolved by type; its class name repeats the qualifier's last
                    // segment.
                    AdViewerSendPrivacyUpdateRequestFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.sendDiagnosticEvent")) {
                    // One argument resolved by type.
                    AdViewerSendDiagnosticEventFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.incrementBannerImpressionCount")) {
                    // The qualifier says incrementBannerImpressionCount while the class is
                    // AdViewerIncrementBannerImpressionFunction; callers resolve it through the
                    // qualifier.
                    AdViewerIncrementBannerImpressionFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.download")) {
                    // One argument resolved by type.
                    AdViewerDownloadFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.isFileCached")) {
                    // One argument resolved by type.
                    AdViewerIsFileCachedFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.omidStartSession")) {
                    // The four omid functions each take one dependency resolved by type and live
                    // only as long as their scope.
                    AdViewerOmidStartSessionFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.omidFinishSession")) {
                    // One argument resolved by type.
                    AdViewerOmidFinishSessionFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.omidImpression")) {
                    // The qualifier ends in omidImpression; one argument resolved by type.
                    AdViewerOmidImpressionFunction(get())
                }.bind(ExposedFunction::class)
                scoped<ExposedFunction>(StringQualifier("com.unity3d.services.ads.api.AdViewer.omidGetData")) {
                    // Last exposed function in the scope; like the others, reachable as
                    // ExposedFunction with its dotted qualifier.
                    AdViewerOmidGetDataFunction(get())
                }.bind(ExposedFunction::class)
            }
            //endregion
        }
    }
}
