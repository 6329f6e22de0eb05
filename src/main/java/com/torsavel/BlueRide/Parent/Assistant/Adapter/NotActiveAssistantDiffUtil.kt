package com.torsavel.BlueRide.Parent.Assistant.Adapter

// Assistants compare alike in every list: by id, then by content
typealias NotActiveAssistantDiffUtil = ActiveAssistantDiffUtil
