// Stand-in for the ad SDK's types, which are not served here: plain types that let app.di.SdkServiceModule resolve.
package com.unity3d.services.core.domain.task

import com.unity3d.services.core.connectivity.IConnectivityListener

interface BaseTask
class ConfigFileFromLocalStorage : MetricTask
class InitializeSDK : MetricTask
class InitializeStateComplete : MetricTask
class InitializeStateConfig : MetricTask
class InitializeStateConfigWithLoader : BaseTask
class InitializeStateCreate : MetricTask
class InitializeStateError : MetricTask
class InitializeStateLoadCache : MetricTask
class InitializeStateLoadWeb : MetricTask
class InitializeStateNetworkError : MetricTask, IConnectivityListener
class InitializeStateReset : MetricTask
interface MetricTask
