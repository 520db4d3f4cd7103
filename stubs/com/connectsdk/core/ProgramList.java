// Stand-in for the Connect SDK (served by no registry; the TVs behind it are devices): a stand-in
// TV's program list, as TVControl.getProgramList hands it out.
package com.connectsdk.core;

import java.util.List;

public class ProgramList {
    public final List<String> programs;

    public ProgramList(List<String> programs) {
        this.programs = programs;
    }
}
