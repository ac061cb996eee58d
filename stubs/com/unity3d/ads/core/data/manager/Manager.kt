// Stand-in for the ad SDK's types, which are not served here: plain types that let app.di.SdkServiceModule resolve.
package com.unity3d.ads.core.data.manager

class AndroidOmidManager : OmidManager
class AndroidSDKPropertiesManager : SDKPropertiesManager
class AndroidStorageManager : StorageManager
interface OmidManager
interface SDKPropertiesManager
interface StorageManager
class TransactionEventManager
