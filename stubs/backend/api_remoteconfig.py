"""Stand-in for the remote-configuration server the app fetches its feature flags from (AppGallery
Connect Remote Configuration; see stubs/com/huawei/agconnect/remoteconfig/AGConnectConfig.java).
The app fetches <server>/remoteconfig.agconnect/values when it starts and gets the values that the
operator set while the server runs; a key never set keeps the app's default (its XML resource).

Set values (form or JSON), e.g. turn the chat picker on:

    curl -X POST http://127.0.0.1:8080/remoteconfig.agconnect/values -d chat_picker_available=true

See them: curl http://127.0.0.1:8080/remoteconfig.agconnect/values
"""
import json

import core
from core import error, ok, route

HOST = 'remoteconfig.agconnect'
VALUES = core.STATE.setdefault('remoteconfig', {})


@route('GET', r'values', host=HOST, shop=False)
def values(req):
    return ok(dict(VALUES))


@route('POST', r'values', host=HOST, shop=False)
def set_values(req):
    if req.headers.get('content-type', '').startswith('application/json'):
        body = req.json()
    else:
        body = req.form()
    if not body:
        return error(400, 'Give one or more KEY=VALUE', code='MissingParameter')
    VALUES.update({k: v if isinstance(v, str) else json.dumps(v) for k, v in body.items()})
    return ok(dict(VALUES))
