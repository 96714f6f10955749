"""Core of the stand-in backend (see server.py): request parsing, the route table, JSON answers,
the shop's error body, the data files and the state kept while the server runs."""
import json
import os
import re
import threading
import time
import urllib.parse

HERE = os.path.dirname(os.path.abspath(__file__))

# Each data/<name>.json, loaded once, as DATA["<name>"].
DATA = {}
for _name in sorted(os.listdir(os.path.join(HERE, 'data'))):
    if _name.endswith('.json'):
        with open(os.path.join(HERE, 'data', _name), encoding='utf-8') as _f:
            DATA[_name[:-5]] = json.load(_f)

# What the server learns while it runs (accounts, tokens, baskets, orders, lists, ...); every
# handler runs under LOCK, so a handler may read and change STATE freely.
STATE = {}
LOCK = threading.Lock()

# The shop's mobile API is served under "api/v<N>/<shop>/"; <shop> is what the app's
# ShopPlaceholderInterceptor puts in place of "{shop}".
SHOP_PREFIX = re.compile(r'^api/v(?P<version>\d+)/(?P<shop>[^/]+)/')

ROUTES = []

# The address the app reached this server at ("http://127.0.0.1:<port>"), set for each request, so
# that the URLs in answers (photos, pages) point back here.
ORIGIN = 'http://127.0.0.1'


class Request:
    def __init__(self, method, host, path, query, headers, body):
        self.method = method
        self.host = host          # the original host the app asked for, e.g. "mobileapi.store.example"
        self.path = path          # the rest of the path, without the leading "/"
        self.query = query        # dict: name -> list of values
        self.headers = headers    # dict with lower-case names
        self.body = body          # bytes
        self.version = None       # for the shop API: the "v<N>" number, as an int
        self.params = {}          # named groups of the route's pattern

    def arg(self, name, default=None):
        """A query parameter, matched without regard to case; the first value."""
        for key, values in self.query.items():
            if key.lower() == name.lower() and values:
                return values[0]
        return default

    def args(self, name):
        """Every value of a query parameter (repeated or comma-separated)."""
        out = []
        for key, values in self.query.items():
            if key.lower() == name.lower():
                for v in values:
                    out.extend(x for x in v.split(',') if x != '')
        return out

    def json(self):
        if not self.body:
            return {}
        return json.loads(self.body.decode('utf-8'))

    def form(self):
        return {k: v[0] for k, v in urllib.parse.parse_qs(self.body.decode('utf-8')).items()}

    def bearer(self):
        auth = self.headers.get('authorization', '')
        return auth[7:].strip() if auth.lower().startswith('bearer ') else None


class Answer:
    def __init__(self, status=200, body=None, content_type='application/json', headers=None):
        self.status = status
        self.body = body
        self.content_type = content_type
        self.headers = headers or {}


def route(method, pattern, host=None, shop=True):
    """Registers a handler. With shop=True the pattern matches the path after "api/v<N>/<shop>/";
    else the whole path (after the host). host=None: any host."""
    rx = re.compile('^' + pattern + '/?$', re.IGNORECASE)

    def deco(fn):
        ROUTES.append((method.upper(), rx, host, shop, fn))
        return fn
    return deco


def ok(body=None, status=200):
    return Answer(status, body)


def error(status, message, code='Error', context=None):
    """The shop's ErrorCollection body: {"Errors": [{"Code", "Message", "Context"}], "Message"}."""
    err = {'Code': code, 'Message': message, 'Context': context}
    return Answer(status, {'Errors': [err], 'Message': message})


def now():
    return time.time()


def iso(ts=None):
    """An ISO-8601 time in UTC, as the app's date adapters read it."""
    ts = now() if ts is None else ts
    return time.strftime('%Y-%m-%dT%H:%M:%S', time.gmtime(ts)) + 'Z'


def unsupported_version(req):
    """Whether the server's setting min_client_version (api_settings.py) refuses the app's
    clientversion header."""
    least = STATE.get('settings', {}).get('min_client_version')
    given = req.headers.get('clientversion')
    number = lambda v: [int(x) for x in re.findall(r'\d+', v)]
    return bool(least and given) and number(given) < number(least)


def dispatch(req):
    global ORIGIN
    m = SHOP_PREFIX.match(req.path)
    for method, rx, host, shop, fn in ROUTES:
        if method != req.method:
            continue
        if host is not None and host != req.host:
            continue
        if shop:
            if not m:
                continue
            rest = req.path[m.end():]
        else:
            rest = req.path
        match = rx.match(rest)
        if match:
            req.params = match.groupdict()
            if shop:
                req.version = int(m.group('version'))
                if unsupported_version(req):
                    return error(403, 'This version of the app is no longer supported', 'UnsupportedVersion')
            with LOCK:
                ORIGIN = 'http://' + req.headers.get('host', '127.0.0.1')
                return fn(req)
    return error(404, 'Not found: %s %s' % (req.method, req.path))
