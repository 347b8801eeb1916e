/*
 * Suspend extension functions on HealthDataStore that take a data type or aggregate operation, get
 * its request builder, let the caller's lambda configure that builder, build the request and pass
 * it to the matching store call. Read and aggregate take an optional lambda that may return null,
 * while insert, readChange, delete and update require one. Because each function is inline, the
 * lambda body is copied into the call site.
 */
package com.samsung.android.sdk.health.data.helper

import com.samsung.android.sdk.health.data.HealthDataStore
import com.samsung.android.sdk.health.data.data.AggregateOperation
import com.samsung.android.sdk.health.data.data.DataPoint
import com.samsung.android.sdk.health.data.request.AggregateRequest
import com.samsung.android.sdk.health.data.request.ChangedDataRequest
import com.samsung.android.sdk.health.data.request.DataType
import com.samsung.android.sdk.health.data.request.DeleteDataRequest
import com.samsung.android.sdk.health.data.request.InsertDataRequest
import com.samsung.android.sdk.health.data.request.ReadDataRequest
import com.samsung.android.sdk.health.data.request.UpdateDataRequest

/**
 * The lambda must return the builder it configured, usually this, since that return value is what
 * gets built.
 */
public suspend inline fun <T : DataPoint> HealthDataStore.insert(
    type: DataType.Writeable<T>,
    request: suspend InsertDataRequest.BasicBuilder<T>.() -> InsertDataRequest.BasicBuilder<T>,
): Unit = insertData(type.insertDataRequestBuilder.request().build())

// A null builder from the request lambda falls back to the type's default builder.
public suspend inline fun <T : DataPoint, S : ReadDataRequest.Builder<T>> HealthDataStore.read(
    type: DataType.Readable<T, S>,
    request: (suspend S.() -> S?)? = null
) = if (request != null) {
    readData((type.readDataRequestBuilder.request() ?: type.readDataRequestBuilder).build())
} else {
    // With no lambda, the type's builder is built as it stands.
    readData(type.readDataRequestBuilder.build())
}

public suspend inline fun <T : DataPoint> HealthDataStore.readChange(
    type: DataType.ChangeReadable<T>,
    request: suspend ChangedDataRequest.BasicBuilder<T>.() -> ChangedDataRequest.BasicBuilder<T>,
) = readChanges(type.changedDataRequestBuilder.request().build())

/**
 * The delete builder has no type parameter, so T only ties the call to a writeable type.
 */
public suspend inline fun <T : DataPoint> HealthDataStore.delete(
    type: DataType.Writeable<T>,
    request: suspend DeleteDataRequest.BasicBuilder.() -> DeleteDataRequest.BasicBuilder
) {
    // Whatever deleteData returns is discarded, so this function returns Unit.
    deleteData(type.deleteDataRequestBuilder.request().build())
}

public suspend inline fun <T : DataPoint> HealthDataStore.update(
    type: DataType.Writeable<T>,
    request: suspend UpdateDataRequest.BasicBuilder<T>.() -> UpdateDataRequest.BasicBuilder<T>,
) = updateData(type.updateDataRequestBuilder.request().build())

// A null builder from the request lambda falls back to the operation's default builder.
public suspend inline fun <T : DataPoint, S : AggregateRequest.Builder<T>> HealthDataStore.aggregate(
    operation: AggregateOperation<T, S>,
    request: (suspend S.() -> S?)? = null
) = if (request != null) {
    aggregateData((operation.requestBuilder.request() ?: operation.requestBuilder).build())
} else {
    // With no lambda, the operation's builder is built as it stands.
    aggregateData(operation.requestBuilder.build())
}
