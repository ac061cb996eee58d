// Stand-in for the ad SDK's types, which are not served here: plain types that let app.di.SdkServiceModule resolve.
package com.unity3d.ads.core.domain.events

class DiagnosticEventObserver
class EventObservers
class GetAndroidTransactionData : GetTransactionData
class GetCommonTransactionRequest : GetTransactionRequest
class GetDiagnosticEventBatchRequest
class GetDiagnosticEventRequest
class GetOperativeEventApi
class GetOperativeEventRequest
interface GetTransactionData
interface GetTransactionRequest
class HandleGatewayAndroidEventResponse : HandleGatewayEventResponse
interface HandleGatewayEventResponse
class OperativeEventObserver
class TransactionEventObserver
class UniversalRequestEventSender
