package unnamed

suspend fun executeChain(chain: ImageChain, request: ImageRequest): ImageResult {
    return chain.proceed(request)
}
