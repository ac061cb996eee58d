// Stand-in for the ad SDK's types, which are not served here: plain types that let app.di.SdkServiceModule resolve.
package com.unity3d.ads.adplayer

import androidx.webkit.WebViewClientCompat
import i9.b_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope

class AdPlayerScope : b_2, CoroutineScope by MainScope()
class AndroidWebViewClient : WebViewClientCompat()
interface ExposedFunction
class GetAdAssetLoader
class GetWebViewCacheAssetLoader
