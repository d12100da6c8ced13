// Stand-in for the Octopus ad SDK's OctopusCustomController: which device data the app lets the SDK use.
package com.octopus.group;

public abstract class OctopusCustomController {

    public boolean isCanUseWifiState() { return false; }

    public boolean isCanUsePhoneState() { return false; }

    public boolean isCanUseLocation() { return false; }

    public boolean isCanUseOaid() { return false; }

    public boolean isCanUseGaid() { return false; }
}
