// Stand-in for the ad SDK's types, which are not served here: plain types that let app.di.SdkServiceModule resolve.
package com.unity3d.ads.core.domain.om

class AndroidOmFinishSession : OmFinishSession
class AndroidOmImpressionOccurred : OmImpressionOccurred
interface AndroidOmInteraction
class AndroidOmStartSession : AndroidOmInteraction
class CommonGetOmData : GetOmData
class CommonIsOMActivated : IsOMActivated
interface GetOmData
class InitializeOMAndroidSDK : InitializeOMSDK
interface InitializeOMSDK
interface IsOMActivated
interface OmFinishSession
interface OmImpressionOccurred
