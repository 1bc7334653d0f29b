/*
 * Hands the request to the Coil interceptor chain and returns its result.
 */
package unnamed


import coil.intercept.Interceptor
import coil.request.ImageRequest
import coil.request.ImageResult
suspend fun executeChain(chain: Interceptor.Chain, request: ImageRequest): ImageResult {
    return chain.proceed(request)
}
