package unnamed


import coil.request.ImageRequest
import coil.request.ImageResult
suspend fun executeChain(chain: ImageChain, request: ImageRequest): ImageResult {
    return chain.proceed(request)
}
