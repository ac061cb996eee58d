// Stand-in for the ad SDK's types, which are not served here: plain types that let app.di.SdkServiceModule resolve.
package com.unity3d.services.core.di

import android.app.ActivityThread
import android.content.Context
import androidx.datastore.core.DataMigration
import androidx.datastore.core.DataStore
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import com.unity3d.ads.core.data.datasource.ByteStringDataSource
import com.unity3d.services.ads.measurements.MeasurementsService
import com.unity3d.services.ads.token.AsyncTokenStorage
import com.unity3d.services.ads.token.TokenStorage
import com.unity3d.services.ads.topics.TopicsService
import com.unity3d.services.core.configuration.ConfigurationReader
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.device.VolumeChangeMonitor
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.misc.JsonStorage
import com.unity3d.services.core.network.core.HttpClient
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import java.io.File
import java.io.InputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import x7.z1_2

interface IServiceComponent

/** The providers SdkServiceModule calls: the app's context, the coroutine dispatchers, scopes and stores. */
class KoinModule {
    fun getContext(): Context = ActivityThread.currentApplication()
    fun getMainDispatcher(): CoroutineDispatcher = Dispatchers.Main
    fun getDefaultDispatcher(): CoroutineDispatcher = Dispatchers.Default
    fun getIoDispatcher(): CoroutineDispatcher = Dispatchers.IO
    fun getSDKDispatchers() = ISDKDispatchers()
    fun getSDKMetricsSender() = SDKMetricsSender()

    // Each call makes a new scope.
    fun getInitScope() = scope(Dispatchers.Default)
    fun getLoadScope() = scope(Dispatchers.Main)
    fun getShowScope() = scope(Dispatchers.Main)
    fun getTransactionEventScope() = scope(Dispatchers.IO)
    fun getTokenScope() = scope(Dispatchers.IO)
    fun getPublicJob() = Job()

    fun getInstallInfoDataStoreProvider(context: Context) = noMigration()
    fun getSharedPreferencesMigrationProvider(context: Context) = noMigration()
    fun getDefaultMigration(context: Context) = noMigration()

    // Each store keeps its bytes in a file named after its qualifier.
    fun getGatewayCacheProvider(context: Context) = store(context, "gateway_cache.pb")
    fun getPrivacyProvider(context: Context) = store(context, "privacy.pb")
    fun getPrivacyFsmProvider(context: Context) = store(context, "privacy_fsm.pb")
    fun getNativeConfigurationProvider(context: Context) = store(context, "native_configuration.pb")
    fun getIdfiProvider(context: Context) = store(context, "idfi.pb")
    fun getAuidProvider(context: Context) = store(context, "auid.pb")
    fun getGlInfoProvider(context: Context) = store(context, "glinfo.pb")
    fun getAdaCacheProvider(context: Context) = store(context, "universal_request.pb")
    fun getIapTransactionProvider(context: Context) = store(context, "iap_transaction.pb")
    fun getWebviewConfigurationProvider(context: Context) = store(context, "webview_config.pb")

    fun getPrivacyByteStringDataSource(context: Context) = ByteStringDataSource()
    fun getPrivacyFsmByteStringDataSource(context: Context) = ByteStringDataSource()
    fun getNativeConfigurationByteStringDataSource(context: Context) = ByteStringDataSource()
    fun getIdfiByteStringDataSource(context: Context) = ByteStringDataSource()
    fun getAuidByteStringDataSource(context: Context) = ByteStringDataSource()
    fun getGlInfoByteStringDataSource(context: Context) = ByteStringDataSource()
    fun getIapTransactionByteStringDataSource(context: Context) = ByteStringDataSource()
    fun getGatewayCacheByteStringDataSource(context: Context) = ByteStringDataSource()

    /**
     * From here down, the arguments are ignored and each call returns a new empty object, whereas
     * the ad SDK's own providers build these from their arguments.
     */
    fun getAsyncTokenStorage(tokenStorage: TokenStorage) = AsyncTokenStorage()
    fun getVolumeChangeMonitor(volumeChange: VolumeChange) = VolumeChangeMonitor()
    fun getPublicJsonStorage() = JsonStorage()
    fun getPrivateJsonStorage() = JsonStorage()
    fun getServiceComponentList(component: IServiceComponent) = z1_2()
    fun getMeasurementService() = MeasurementsService()
    fun getTopicsService() = TopicsService()
    fun getHttpClient(reader: ConfigurationReader, dispatchers: ISDKDispatchers, metrics: SDKMetricsSender) = HttpClient()

    private fun scope(dispatcher: CoroutineDispatcher) = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Each call opens a new DataStore on the file. DataStore fails when two are active on one file
     * in a process, so call each provider once.
     */
    private fun store(context: Context, name: String): DataStore<ByteArray> =
        DataStoreFactory.create(Bytes) { File(context.filesDir, name) }

    private object Bytes : Serializer<ByteArray> {
        override val defaultValue = ByteArray(0)
        override suspend fun readFrom(input: InputStream) = input.readBytes()
        override suspend fun writeTo(t: ByteArray, output: OutputStream) = output.write(t)
    }

    // A migration with nothing to migrate.
    private fun noMigration(): DataMigration<ByteArray> = object : DataMigration<ByteArray> {
        override suspend fun shouldMigrate(currentData: ByteArray) = false
        override suspend fun migrate(currentData: ByteArray) = currentData
        override suspend fun cleanUp() {}
    }
}
