package com.torsavel.BlueRide.Staff.Guard.Adapter

import com.torsavel.BlueRide.Staff.Teacher.Adapter.PendingRequestsAdapter

// The guard's queue: one card per request with its students; the card or its button opens the request's manual check
typealias GuardRequestsRecyclerView = PendingRequestsAdapter
