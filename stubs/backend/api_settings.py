"""Stand-in for the operator's settings of the shop's backend while it runs (not part of the real
service's API). min_client_version=1.136.0: the shop's API answers every request of an app older
than that (its clientversion header) with 403 and the error code UnsupportedVersion, as the shop
does for a retired version; without the setting nothing is refused.
box_prize_seconds=600: a prize drawn from a box after that lasts 600 seconds (else a day), so the
basket's last-15-minutes countdown can be seen.

    curl -X POST http://127.0.0.1:8080/backend.settings/values -d min_client_version=1.136.0

See them: curl http://127.0.0.1:8080/backend.settings/values
"""
import core
from core import error, ok, route

HOST = 'backend.settings'
SETTINGS = core.STATE.setdefault('settings', {})


@route('GET', r'values', host=HOST, shop=False)
def values(req):
    return ok(dict(SETTINGS))


@route('POST', r'values', host=HOST, shop=False)
def set_values(req):
    body = req.form()
    if not body:
        return error(400, 'Give one or more KEY=VALUE', code='MissingParameter')
    SETTINGS.update(body)
    return ok(dict(SETTINGS))
