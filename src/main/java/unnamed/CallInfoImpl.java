/*
 * Exposes a client call's channel, method descriptor and call options through the ClientCallBase
 * accessors. Authority and security level are resolved with fallbacks: the authority comes from
 * the call options, then the channel. The security level is read from the channel transport's
 * attributes and defaults to wb9.NONE.
 */
package unnamed;

public final class CallInfoImpl extends ClientCallBase {
    public final ChannelInfo channelInfo;
    public final s41 callOptions;
    public final tp6 methodDescriptor;

    public CallInfoImpl(ChannelInfo channelInfo, tp6 methodDescriptor, s41 callOptions) {
        this.channelInfo = channelInfo;
        this.methodDescriptor = methodDescriptor;
        this.callOptions = callOptions;
    }

    // Prefers the call's own authority, then the channel's.
    @Override // unnamed.ClientCallBase
    public String getAuthority() {
        String callAuthority = this.callOptions.getAuthority();
        String channelAuthority = this.channelInfo.authority;
        if (callAuthority != null) {
            return callAuthority;
        }
        if (channelAuthority != null) {
            return channelAuthority;
        }
        // Reached only when the call options and the channel both lack an authority.
        Preconditions2.fail("Both parameters are null");
        return null;
    }

    @Override // unnamed.ClientCallBase
    public s41 getCallOptions() {
        return this.callOptions;
    }

    @Override // unnamed.ClientCallBase
    public tp6 getMethodDescriptor() {
        return this.methodDescriptor;
    }

    @Override // unnamed.ClientCallBase
    public wb9 getSecurityLevel() {
        g70 attributes = this.channelInfo.transport.getAttributes();
        f70 attributeKey = CommonUtils.SECURITY_LEVEL_KEY;
        // Looks up the level stored under the shared security-level key in the transport's
        // attribute map; a missing entry yields null.
        wb9 securityLevel = (wb9) attributes.a.get(attributeKey);
        wb9 defaultLevel = wb9.NONE;
        if (securityLevel != null) {
            return securityLevel;
        }
        // Falls back to wb9.NONE when the transport attributes hold no level under that key.
        if (defaultLevel != null) {
            return defaultLevel;
        }
        Preconditions2.fail("Both parameters are null");
        return null;
    }

    @Override // unnamed.ClientCallBase
    public g70 getTransportAttrs() {
        // Reads the attributes from the channel's transport on each call; nothing is cached in
        // this object.
        return this.channelInfo.transport.getAttributes();
    }
}
