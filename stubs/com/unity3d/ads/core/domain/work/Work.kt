// Stand-in for the ad SDK's types, which are not served here: plain types that let app.di.SdkServiceModule resolve.
package com.unity3d.ads.core.domain.work

class BackgroundWorker
class DiagnosticEventRequestWorkModifier
