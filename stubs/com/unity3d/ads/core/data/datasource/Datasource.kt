// Stand-in for the ad SDK's types, which are not served here: plain types that let app.di.SdkServiceModule resolve.
package com.unity3d.ads.core.data.datasource

import androidx.datastore.core.DataMigration
import androidx.lifecycle.k_2

interface AnalyticsDataSource
class AndroidAnalyticsDataSource : AnalyticsDataSource
class AndroidDeveloperConsentDataSource : DeveloperConsentDataSource
class AndroidDynamicDeviceInfoDataSource : DynamicDeviceInfoDataSource
class AndroidLegacyUserConsentDataSource : LegacyUserConsentDataSource
class AndroidLifecycleDataSource : LifecycleDataSource, k_2
class AndroidLocalCacheDataSource : CacheDataSource
class AndroidMediationDataSource : MediationDataSource
class AndroidPrivacyDeviceInfoDataSource : PrivacyDeviceInfoDataSource
class AndroidRemoteCacheDataSource : CacheDataSource
class AndroidStaticDeviceInfoDataSource : StaticDeviceInfoDataSource
class ByteStringDataSource
interface CacheDataSource
interface DeveloperConsentDataSource
interface DynamicDeviceInfoDataSource
class FetchGLInfoDataMigration : DataMigration<ByteArray> {
    override suspend fun shouldMigrate(currentData: ByteArray) = false
    override suspend fun migrate(currentData: ByteArray) = currentData
    override suspend fun cleanUp() {}
}
interface LegacyUserConsentDataSource
interface LifecycleDataSource
interface MediationDataSource
interface PrivacyDeviceInfoDataSource
interface StaticDeviceInfoDataSource
class UniversalRequestDataSource
class WebviewConfigurationDataSource
