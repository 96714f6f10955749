package app.scroll

import java.util.concurrent.CancellationException

/**
 * A queue of bring-into-view requests ordered by the bounds the requests will scroll into view.
 */
internal class BringIntoViewRequestQueue {
    private val requests = f1.c_2<f_2.a_2>(
        arrayOfNulls<f_2.a_2>(16),
        0
    )

    /**
     * Cancels any requests within this queue.
     */
    fun cancelAll(cause: Throwable) {
        val size = requests.p()
        // Snapshot first: cancelling removes a request from requests, as the handler registered in
        // addRequest shows, so iterating the live queue would skip entries.
        val canceledRequests = Array(size) { index -> (requests.o()[index] as f_2.a_2).a() }
        canceledRequests.forEach { it.g(cause) }
        // If cancellation didn't remove all the requests, there's a bug.
        check(requests.r()) { "uncancelled requests present" }
    }

    /**
     * Adds the given request into this queue. A request whose bounds lie within the bounds of a
     * queued request is placed right after it.
     *
     * @return true if the request was enqueued, false if its bounds were not available.
     */
    fun addRequest(request: f_2.a_2): Boolean {
        val newContainer = request.b()()
        if (newContainer == null) {
            // Container already detached.
            request.a().p(Result.success(Unit))
            // A request without bounds is never queued and gets no cancellation handler.
            return false
        }

        // Ensure the request is removed if it's canceled.
        request.a().N {
            // Registered before insertion, so a cancellation at any later time removes the
            // request.
            requests.w(request)
        }

        // Search from the back of the queue.
        for (index in requests.p() - 1 downTo 0) {
            val existingContainer = (requests.o()[index] as f_2.a_2).b()()
            if (existingContainer != null) {
                val intersection = newContainer.p(existingContainer)

                // Three outcomes: the new bounds lie inside the existing ones; they only partly
                // overlap; or the existing bounds lie inside the new ones, which cancels nothing
                // and keeps searching toward the front.
                if (intersection == newContainer) {
                    // The new request's bounds lie within the existing one's.
                    requests.b(index + 1, request)
                    return true
                } else if (intersection != existingContainer) {
                    // The bounds only partly overlap, so the existing request is interrupted.
                    val cause = CancellationException(
                        "bringIntoView call interrupted by a newer, " +
                            "non-overlapping call"
                    )
                    for (i in requests.p() - 1 downTo index) {
                        (requests.o()[i] as f_2.a_2).a().g(cause)
                    }
                }
            }
        }

        // No queued request contains the new one, so add it to the beginning.
        requests.b(0, request)
        return true
    }

    /**
     * Resumes all requests then clears the queue.
     */
    fun resumeAll() {
        // Resumes from the front of the queue in order.
        for (index in 0 until requests.p()) {
            (requests.o()[index] as f_2.a_2).a().p(Result.success(Unit))
        }
        // Cleared only after every request has been resumed.
        requests.j()
    }
}
