package com.torsavel.BlueRide.Parent.Home.Model;

import java.io.Serializable;

public class StudentPendingRequestStatus implements Serializable {
}
